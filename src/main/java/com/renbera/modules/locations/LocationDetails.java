/*
 * A plain getter and setter holder for one location's contact text, address, coordinates and image
 * list. No setter checks its value.
 */
package com.renbera.modules.locations;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One location as LocationDetailActivity shows it; it travels in the intent serialized.
 */
public class LocationDetails implements Serializable {

	/**
	 * Serialization checks this value, so if it changes, objects written with the old value no
	 * longer deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The text fields stay null when never set.
	 */
	private String title;
	private String phone;
	private String email;
	private String locationDescription;
	private String locationHours;
	private String streetAddress1;
	private String streetAddress2;
	private String city;
	private String state;
	private String zipCode;
	/**
	 * The coordinates default to 0.0 when never set, which can't be told apart from a real zero.
	 */
	private double addressLatitude;
	private double addressLongitude;
	/**
	 * ArrayList is Serializable, so the images travel with the rest. Every field has to stay
	 * serializable, or writing the object fails.
	 */
	private ArrayList<String> images;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public String getLocationHours() {
		return locationHours;
	}

	public void setLocationHours(String locationHours) {
		this.locationHours = locationHours;
	}

	public String getStreetAddress1() {
		return streetAddress1;
	}

	public void setStreetAddress1(String streetAddress1) {
		this.streetAddress1 = streetAddress1;
	}

	public String getStreetAddress2() {
		return streetAddress2;
	}

	public void setStreetAddress2(String streetAddress2) {
		this.streetAddress2 = streetAddress2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public double getAddressLatitude() {
		return addressLatitude;
	}

	public void setAddressLatitude(double addressLatitude) {
		this.addressLatitude = addressLatitude;
	}

	public double getAddressLongitude() {
		return addressLongitude;
	}

	public void setAddressLongitude(double addressLongitude) {
		this.addressLongitude = addressLongitude;
	}

	/**
	 * The list itself is returned, not a copy, so changes made through it show in this object.
	 */
	public ArrayList<String> getImages() {
		return images;
	}

	/**
	 * The list is kept by reference, exactly as given.
	 */
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
}
