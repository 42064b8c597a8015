package com.cydenex.ocen.shp.util;

import com.jcraft.jsch.UserInfo;

/**
 * Answers of an unattended SFTP session (JSch): the password and passphrase given, no
 * interactive prompt. The server's host key is accepted.
 */
public class SUserInfo implements UserInfo {
	private final String password;
	private final String passphrase;

	public SUserInfo(String password, String passphrase) {
		this.password = password;
		this.passphrase = passphrase;
	}

	public String getPassword() {
		return password;
	}

	public String getPassphrase() {
		return passphrase;
	}

	public boolean promptPassword(String message) {
		return password != null;
	}

	public boolean promptPassphrase(String message) {
		return passphrase != null;
	}

	public boolean promptYesNo(String message) {
		return true;
	}

	public void showMessage(String message) {
	}
}
