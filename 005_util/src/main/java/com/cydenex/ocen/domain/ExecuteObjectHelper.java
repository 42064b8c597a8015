package com.cydenex.ocen.domain;

import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.DocumentFactoryDOMImpl;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Builds the ExecuteObject of code that runs outside a service (batch programs), from the
 * header data it already holds.
 */
public class ExecuteObjectHelper {

    private ExecuteObjectHelper() {
    }

    /**
     * An ExecuteObject of the operation part: the header's connection, a request carrying its user,
     * profile, language, country and session ids, and the operation bundle for its language and
     * country.
     */
    public static ExecuteObject getExecuteObjectOpe(CenRqHeaderData header) {
        Session session = new Session(header.getUser(), header.getCountry(), header.getLanguage(),
                header.getProfile(), null, header.getSessionId(), header.getAuthorityId(), null);
        RequestDOMImp request = new RequestDOMImp(new DocumentFactoryDOMImpl().createNewDocument(session));
        ResourceBundle bundle = ResourceBundle.getBundle(CenOpeResourceBundle.class.getName(),
                new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));

        return new ExecuteObject(request, header.getConn(), bundle, session);
    }
}
