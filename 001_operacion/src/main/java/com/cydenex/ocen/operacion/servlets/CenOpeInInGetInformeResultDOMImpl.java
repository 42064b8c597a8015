/*
 * Result that holds one preformatted HTML string; toString returns that same string, so it yields
 * null until setHTML has been called.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

public class CenOpeInInGetInformeResultDOMImpl extends ResultDOMImpl {

    private String _html;

    public CenOpeInInGetInformeResultDOMImpl()
            throws InvalidResult {

        super();
    }

    public void setHTML(String argHTML) {
        _html = argHTML;
    }

    public String getHTML() {
        return _html;
    }

    public String toString() {
        return _html;
    }
}
