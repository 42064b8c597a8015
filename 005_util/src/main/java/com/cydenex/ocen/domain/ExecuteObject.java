package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenRBKeys;

import isf.db.Pool;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * What a standard service works with during one request: the request, the pooled connection of
 * its part's profile (lent on the first getConnection, autocommit off), the part's resource
 * bundle for the request's language and country, the caller's session, and the business object
 * the service leaves for getResult.
 */
public class ExecuteObject {

    private static final int _ERROR_BUSINESS_CODE = -100;

    private final Request _request;
    private final String _dbProfileName;
    private final String _owner;
    private final ResourceBundle _bundle;
    private final Session _session;
    private Connection _connection = null;
    private Object _businessObject = null;

    /**
     * The connection is lent by the pool, profile dbProfileName, to owner, when first asked for.
     */
    ExecuteObject(Request request, String dbProfileName, String owner, ResourceBundle bundle, Session session) {
        this._request = request;
        this._dbProfileName = dbProfileName;
        this._owner = owner;
        this._bundle = bundle;
        this._session = session;
    }

    /**
     * The connection is the caller's: it is neither lent nor freed here.
     */
    ExecuteObject(Request request, Connection connection, ResourceBundle bundle, Session session) {
        this(request, null, null, bundle, session);
        this._connection = connection;
    }

    public Request getRequest() {
        return this._request;
    }

    /**
     * The connection of the request, lent by the pool on the first call. A connection the pool
     * cannot open becomes a business error (code -100, ErrorWhileOperatingDatabase).
     */
    public Connection getConnection() throws CenBusinessRuleException {
        if (this._connection == null) {
            try {
                this._connection = Pool.getInstance().getConnection(this._dbProfileName, this._owner);
            }
            catch (IllegalStateException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
                        CenRBKeys.ERR_OPERATING_DB,
                        getBundleValue(CenRBKeys.ERR_OPERATING_DB, new Object[] { cause.toString() }));
            }
        }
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
     * Commits the work done on the connection, if one was lent. A database failure becomes a
     * business error (code -100, ErrorWhileOperatingDatabase).
     */
    public void commit() throws CenBusinessRuleException {
        if (this._connection == null) {
            return;
        }
        try {
            this._connection.commit();
        }
        catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * Undoes the work not yet committed on the connection, if one was lent. A database failure
     * becomes a business error (code -100, ErrorWhileOperatingDatabase).
     */
    public void rollback() throws CenBusinessRuleException {
        if (this._connection == null) {
            return;
        }
        try {
            this._connection.rollback();
        }
        catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * Gives the lent connection back to the pool, undoing first what was not committed when the
     * work failed (a failing rollback is only logged).
     */
    void release(boolean committed) {
        if (this._connection == null || this._dbProfileName == null) {
            return;
        }
        if (!committed) {
            try {
                this._connection.rollback();
            }
            catch (SQLException e) {
                Log.getInstance().error(this._owner + ": rollback failed: " + e);
            }
        }
        Pool.getInstance().freeConnection(this._dbProfileName, this._owner, this._connection);
        this._connection = null;
    }

    private CenBusinessRuleException databaseError(SQLException e) {
        return Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
                CenRBKeys.ERR_OPERATING_DB,
                getBundleValue(CenRBKeys.ERR_OPERATING_DB, new Object[] { e.toString() }));
    }
}
