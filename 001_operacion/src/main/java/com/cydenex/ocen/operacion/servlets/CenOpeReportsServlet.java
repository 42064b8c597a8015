package com.cydenex.ocen.operacion.servlets;

import isf.servlets.BaseServlet;

/**
 * This class manages a part of the requests to the server.<br>
 * The superclass is the BaseServlet object.<br>
 *
 */
public class CenOpeReportsServlet extends BaseServlet {

}
