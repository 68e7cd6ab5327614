/*
 * Wraps an Event so it can go into an intent. writeToParcel turns the event into one JSON string,
 * and CREATOR parses that string back, so the receiver gets a new Event with the same fields.
 */
package com.renbera.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.renbera.api.Event;
import com.google.gson.Gson;

/**
 * Carries one Event in an intent; the event travels as Gson JSON.
 */
public class ParcelableEvent implements Parcelable {

	private final Event event;

	public ParcelableEvent(Event event) {
		this.event = event;
	}

	public Event convertToEvent() {
		return event;
	}

	@Override
	public int describeContents() {
		// No file descriptors travel in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Exactly one string is written, so createFromParcel must read exactly one string back, in
		// the same position.
		dest.writeString(new Gson().toJson(event));
	}

	public static final Parcelable.Creator<ParcelableEvent> CREATOR = new Parcelable.Creator<ParcelableEvent>() {
		@Override
		public ParcelableEvent createFromParcel(Parcel source) {
			return new ParcelableEvent(new Gson().fromJson(source.readString(), Event.class));
		}

		@Override
		public ParcelableEvent[] newArray(int size) {
			return new ParcelableEvent[size];
		}
	};
}
