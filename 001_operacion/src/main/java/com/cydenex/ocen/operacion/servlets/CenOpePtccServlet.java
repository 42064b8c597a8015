/*
 * Declares a servlet with no members of its own, so all its behavior comes from BaseServlet.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.BaseServlet;

public class CenOpePtccServlet extends BaseServlet{
}
