package com.renbera.general;

/**
 * One row of the offline-access table: a module saved for use without a connection.
 */
public class SMod {

	private int id;
	private String modId;
	private String modName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getModId() {
		return modId;
	}

	public void setModId(String modId) {
		this.modId = modId;
	}

	public String getModName() {
		return modName;
	}

	public void setModName(String modName) {
		this.modName = modName;
	}

	@Override
	public String toString() {
		return "SMod [id=" + id + ", modId=" + modId + ", modName=" + modName + "]";
	}
}
