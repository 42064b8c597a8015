package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenRBKeys;

import isf.servlets.Request;
import isf.servlets.Session;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * What a standard service works with during one request: the request, the pooled connection of
 * its part's profile (autocommit off), the part's resource bundle for the request's language and
 * country, the caller's session, and the business object the service leaves for getResult.
 */
public class ExecuteObject {

    private static final int _ERROR_BUSINESS_CODE = -100;

    private final Request _request;
    private final Connection _connection;
    private final ResourceBundle _bundle;
    private final Session _session;
    private Object _businessObject = null;

    ExecuteObject(Request request, Connection connection, ResourceBundle bundle, Session session) {
        this._request = request;
        this._connection = connection;
        this._bundle = bundle;
        this._session = session;
    }

    public Request getRequest() {
        return this._request;
    }

    public Connection getConnection() {
        return this._connection;
    }

    public ResourceBundle getBundle() {
        return this._bundle;
    }

    public Session getSession() {
        return this._session;
    }

    /**
     * The text of key in the bundle. Throws MissingResourceException for an unknown key.
     */
    public String getBundleValue(String key) {
        return this._bundle.getString(key);
    }

    /**
     * The text of key in the bundle, a MessageFormat pattern, formatted with the arguments.
     */
    public String getBundleValue(String key, Object[] arguments) {
        return MessageFormat.format(this._bundle.getString(key), arguments);
    }

    public Object getBusinessObject() {
        return this._businessObject;
    }

    public void setBusinessObject(Object businessObject) {
        this._businessObject = businessObject;
    }

    /**
     * Commits the work done on the connection. A database failure becomes a business error
     * (code -100, ErrorWhileOperatingDatabase).
     */
    public void commit() throws CenBusinessRuleException {
        try {
            this._connection.commit();
        }
        catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * Undoes the work not yet committed on the connection. A database failure becomes a business
     * error (code -100, ErrorWhileOperatingDatabase).
     */
    public void rollback() throws CenBusinessRuleException {
        try {
            this._connection.rollback();
        }
        catch (SQLException e) {
            throw databaseError(e);
        }
    }

    private CenBusinessRuleException databaseError(SQLException e) {
        return Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
                CenRBKeys.ERR_OPERATING_DB,
                getBundleValue(CenRBKeys.ERR_OPERATING_DB, new Object[] { e.toString() }));
    }
}
