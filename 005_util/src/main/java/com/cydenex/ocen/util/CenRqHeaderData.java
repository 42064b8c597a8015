package com.cydenex.ocen.util;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenComResourceBundle;
import com.cydenex.ocen.util.bundle.CenCorResourceBundle;
import com.cydenex.ocen.util.bundle.CenEmiResourceBundle;
import com.cydenex.ocen.util.bundle.CenLabResourceBundle;
import com.cydenex.ocen.util.bundle.CenMamResourceBundle;
import com.cydenex.ocen.util.bundle.CenManResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.util.ResourceBundle;

/**
 * Holds the request context. Each entity has a value, a Modified flag set by every setter and
 * null-setter, and a Null flag set only by the setNull methods and cleared by the plain setters.
 * The validate methods read only these flags.
 */
public class CenRqHeaderData {
    
    /* Entities */
    private Connection _conn               = null;
    private boolean _connNull              = false;
    private boolean _connModified          = false;    
    private User _user                     = null;
    private boolean _userNull              = false;
    private boolean _userModified          = false;
    private Profile _profile               = null;
    private boolean _profileNull           = false;
    private boolean _profileModified       = false;
    private Language _language             = null;
    private boolean _languageNull          = false;
    private boolean _languageModified      = false;
    private Country _country               = null;
    private boolean _countryNull           = false;
    private boolean _countryModified       = false;
    private ResourceBundle _errBundle      = null;
    private boolean _errBundleNull         = false;
    private boolean _errBundleModified     = false;
    private Log _log                       = null;
    private boolean _logNull               = false;
    private boolean _logModified           = false;
    private String _sessionId              = null;
    private boolean _sessionIdNull         = false;
    private boolean _sessionIdModified     = false;    
    private String _authorityId            = null;
    private boolean _authorityIdNull       = false;
    private boolean _authorityIdModified   = false;
    private String _updateUser             = null;
    
    /**
     * Creates an instance of a CenRqHeaderData using the values from an ExecuteObject instance<br /> 
     * @param obj the ejecute object instance to extract the values from 
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     */         
    public CenRqHeaderData(ExecuteObject obj) throws CenBusinessRuleException, InvalidRequest {
        // Delegates to the request, connection and bundle constructor. A null obj throws
        // NullPointerException.
        this(obj.getRequest(), obj.getConnection(), obj.getBundle());
    }
    
    /**
     *  Creates an instance of a CenRqHeaderData class using: the http request, a valid connection<br />
     */                 
    public CenRqHeaderData(Request _rq, Connection _conn) 
            throws InvalidRequest {
        // Session id and authority id come from the request here. The bundle and log remain
        // unmodified.
        this.setConn(_conn);
        this.setUser(_rq.getUser());
        this.setProfile(_rq.getProfile());
        this.setLanguage(_rq.getLanguage());
        this.setCountry(_rq.getCountry());
        this.setSessionId(_rq.getSessionId());
        this.setAuthorityId(_rq.getSessionAuthorityId());        
    }

    /**
     *  Creates an instance of a CenRqHeaderData class using: 
     *  http request, a valid connection and a resourcebundle<br />
     */         
    public CenRqHeaderData(Request _rq, Connection _conn, 
            ResourceBundle _stBundle) throws InvalidRequest {
        this.setConn(_conn);
        this.setUser(_rq.getUser());
        this.setProfile(_rq.getProfile());
        this.setLanguage(_rq.getLanguage());
        this.setCountry(_rq.getCountry());
        this.setSessionId(_rq.getSessionId());
        this.setAuthorityId(_rq.getSessionAuthorityId());        
        
        this.setErrBundle(_stBundle);
    }
    
    /**
     *  Creates an instance of a CenRqHeaderData class using: connection, user, profile, language, country<br />
     */ 
    public CenRqHeaderData(Connection _conn, User stUser, Profile stProfile, 
            Language stLanguage, Country stCountry) {
        // No request is involved, so error bundle, log, session id and authority id stay
        // unmodified.
        this.setConn(_conn);
        this.setUser(stUser);
        this.setProfile(stProfile);
        this.setLanguage(stLanguage);
        this.setCountry(stCountry);
    }
    
    /**
     *  Creates an instance of a CenRqHeaderData class using: 
     * the http request, a valid connection, a bundle and a log.<br />
     */     
    public CenRqHeaderData(Request _rq, Connection _conn, 
            ResourceBundle _errBundle, Log _log) throws InvalidRequest {
        // Unlike the other request constructors, session id and authority id are not copied here
        // and stay unmodified.
        this.setConn(_conn);
        this.setErrBundle(_errBundle);
        this.setLog(_log);
        this.setUser(_rq.getUser());
        this.setProfile(_rq.getProfile());
        this.setLanguage(_rq.getLanguage());
        this.setCountry(_rq.getCountry());
    }
    
    /**
     *  Creates an instance of a CenRqHeaderData class using a valid connection<br />
     */         
    public CenRqHeaderData(Connection _conn) {
        // Only the connection counts as set. Every validate method returns false until user,
        // language and country are set too.
        this.setConn(_conn);
    }
    
    /**
     * Creates an instance of a CenRqHeaderData class without parameters.<br />
     */     
    public CenRqHeaderData() {
    }
    
    // Entities Seters 
    public void setConn(Connection _stConn){
        // Passing null here still leaves _connNull false. The setNull methods are the only way to
        // mark an entity as explicitly null, and every setter follows this rule.
        _conn = _stConn;
        _connModified = true;
        _connNull = false;
    }
    
    public void setUser(User _stUser){
        _user = _stUser;
        _userModified = true;
        _userNull = false;
    }
    
    public void setProfile(Profile _stProfile){
        _profile = _stProfile;
        _profileModified = true;
        _profileNull = false;
    }
    
    public void setLanguage(Language _stLanguage){
        _language = _stLanguage;
        _languageModified = true;
        _languageNull = false;
    }
    
    public void setCountry(Country _stCountry){
        _country = _stCountry;
        _countryModified = true;
        _countryNull = false;
    }
    
    public void setErrBundle(ResourceBundle _stBundle){
        _errBundle = _stBundle;
        _errBundleModified = true;
        _errBundleNull = false;
    }
    
    public void setLog(Log _stLog){
        _log = _stLog;
        _logModified = true;
        _logNull = false;
    }
        
    public void setSessionId(String _stSessionId){
        _sessionId = _stSessionId;
        _sessionIdModified = true;
        _sessionIdNull = false;
    }

    public void setAuthorityId(String _stAuthorityId){
        _authorityId = _stAuthorityId;
        _authorityIdModified = true;
        _authorityIdNull = false;
    }
    
    // Entities Geters 
    public Connection getConn(){
        return this._conn;
    }
    
    public User getUser(){
        return this._user;
    }
    
    public Profile getProfile(){
        return this._profile;
    }
    
    public Language getLanguage(){
        return this._language;
    }
    
    public Country getCountry(){
        return this._country;
    }
    
    public ResourceBundle getErrBundle(){
        return this._errBundle;
    }
    
    public Log getLog(){
        return this._log;
    }

    public String getSessionId(){
        return this._sessionId;
    }
    
    public String getAuthorityId(){
        return this._authorityId;
    }
    
    // Entities set to null
    public void setNullConn(){
        _conn = null;
        _connModified = true;
        _connNull = true;
    }
    
    public void setNullUser(){
        _user = null;
        _userModified = true;
        _userNull = true;
    }
    
    public void setNullProfile(){
        _profile = null;
        _profileModified = true;
        _profileNull = true;
    }
    
    public void setNullLanguage(){
        _language = null;
        _languageModified = true;
        _languageNull = true;
    }
    
    public void setNullCountry(){
        _country = null;
        _countryModified = true;
        _countryNull = true;
    }
    
    public void setNullErrBundle(){
        _errBundle = null;
        _errBundleModified = true;
        _errBundleNull = true;
    }
    
    public void setNullLog(){
        _log = null;
        _logModified = true;
        _logNull = true;
    }
    
    public void setNullSessionId(){
        _sessionId = null;
        _sessionIdModified = true;
        _sessionIdNull = true;
    }

    public void setNullAuthorityId(){
        _authorityId = null;
        _authorityIdModified = true;
        _authorityIdNull = true;
    }
    
    public String getUpdateUser() {
		// An explicit update user wins. Otherwise the current user's id is returned as text, or
		// null when neither exists. This value has no flags and no validate method checks it.
		return _updateUser != null ? _updateUser
				: _user != null ? String.valueOf(_user.getId()) : null;
	}

	public void setUpdateUser(String updateUser) {
		this._updateUser = updateUser;
	}

	// Utility methods
    
    /**
     * Validate that critical user data is not null
     */
    public boolean validateBasicUserInfo(){
        // Checks flags, not values, so a field given null through its plain setter still passes. A
        // freshly built instance fails because nothing is Modified yet.
        return _userModified && !_userNull 
                && _languageModified && !_languageNull
                && _countryModified && !_countryNull;
    }

    /**
     * Validate that basic objects for basic execution 
     *      methods are not null.
     */
    public boolean validateBasicExecutionInfo(){
        // Same check as validateBasicUserInfo, plus the connection.
        return _userModified && !_userNull 
                && _languageModified && !_languageNull
                && _countryModified && !_countryNull
                && _connModified && !_connNull;
    }
    
    /**
     * Validate that basic objects for basic queue handler 
     *      methods are not null.
     */
    public boolean validateBasicQSInfo(){
        // Requires the profile as well as connection, user, language and country.
        return _userModified && !_userNull 
                && _languageModified && !_languageNull
                && _countryModified && !_countryNull
                && _profileModified && !_profileNull  
                && _connModified && !_connNull;
    }    
    
    /**
     * Gets a message from the resource bundle of the current instance (in _errBundle)
     * @param key the key to retrieve the message format
     * @return a <code>String</code> with the resolved message value
     */     
    public String getErrBundleString(String key){
        // Throws NullPointerException without a bundle and MissingResourceException for an unknown
        // key.
        return this.getErrBundle().getString(key);
    }

    /**
     * Gets a message from the resource bundle of the current instance (in _errBundle)
     * It also receives an array of objects used as format arguments of the following 
     * form {0}, {1}
     * @param key the key to retrieve the message format
     * @param arguments the format arguments
     * @return the resolved message
     */
    public String getErrBundleString(String key, Object [] arguments){
    	ResourceBundle bundle = this.getErrBundle();
    	
    	String description = null;
    	
    	// getString(key, arguments) is not on ResourceBundle, so it is reached through a cast to
    	// each bundle type in turn. A bundle of any other type goes to the last branch.
    	if (bundle instanceof CenResourceBundle) {
    		description = ((CenResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenBdiResourceBundle) {
    		description = ((CenBdiResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenSapResourceBundle) {
    		description = ((CenSapResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenOpeResourceBundle) {
    		description = ((CenOpeResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenManResourceBundle) {
    		description = ((CenManResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenComResourceBundle) {
    		description = ((CenComResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenMamResourceBundle) {
    		description = ((CenMamResourceBundle)bundle).getString(key, arguments);
    	}  	
        else if (bundle instanceof CenEmiResourceBundle) {
    		description = ((CenEmiResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenLabResourceBundle) {
    		description = ((CenLabResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenShpResourceBundle) {
    		description = ((CenShpResourceBundle)bundle).getString(key, arguments);
    	}
    	else if (bundle instanceof CenCorResourceBundle) {
    		description = ((CenCorResourceBundle)bundle).getString(key, arguments);
    	}
    	else {
    		// For a plain ResourceBundle the arguments are ignored and the raw text is returned. A
    		// null bundle fails every instanceof test and throws NullPointerException here.
    		description = bundle.getString(key);
    	}
    	
        return description;
    }
    
}
