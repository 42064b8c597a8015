package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.Session;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A service with one job, run in one transaction on a pooled connection of its part's profile.
 * execute prepares the ExecuteObject, runs executeBusiness, commits (rolls back when it fails),
 * gives the connection back to the pool and answers getResult. A CenBusinessRuleException is
 * answered as the framework's BusinessRuleException with the same error code, description and
 * code.
 */
abstract class CenStandardService implements Service {

    private final String _dbProfileName;
    private final String _bundleName;

    CenStandardService(String dbProfileName, String bundleName) {
        this._dbProfileName = dbProfileName;
        this._bundleName = bundleName;
    }

    public Result execute(Request request) throws BusinessRuleException, InvalidRequest {
        ResourceBundle bundle = ResourceBundle.getBundle(this._bundleName,
                new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));
        ExecuteObject object = new ExecuteObject(request, this._dbProfileName, getClass().getName(), bundle,
                new Session(request));
        boolean committed = false;

        try {
            executeBusiness(object);
            object.commit();
            committed = true;

            return getResult(object);
        }
        catch (CenBusinessRuleException e) {
            BusinessRuleException error = new BusinessRuleException(e.getErrorCode(), e.getErrorDescription(),
                    e.getExtendedErrorDescription());
            error.setCode(e.getCode());
            throw error;
        }
        finally {
            object.release(committed);
        }
    }

    /**
     * The job of the service: reads the request from the object, works on its connection and
     * leaves what getResult answers with setBusinessObject.
     */
    protected abstract void executeBusiness(ExecuteObject object) throws CenBusinessRuleException;

    /**
     * The answer, once executeBusiness has run and its work is committed.
     */
    protected abstract Result getResult(ExecuteObject object) throws CenBusinessRuleException;
}
