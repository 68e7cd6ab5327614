/*
 * A plain record of one cached wall post: an id, the poster's first and last name, and date, image
 * and body kept as strings. Each setter takes its value as given, with no parsing or checks.
 */
package com.renbera.general;

/**
 * One row of the cached wall data.
 */
public class fbData {

	private int id;
	private String fname;
	private String lname;
	private String date;
	private String image;
	private String body;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public String toString() {
		// The text shows the id, names and date; it leaves out image and body.
		return "fbData [id=" + id + ", fname=" + fname + ", lname=" + lname + ", date=" + date + "]";
	}
}
