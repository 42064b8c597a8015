/*
 * Empty subclass whose servlet behaviour comes entirely from BaseServlet.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.BaseServlet;

public class CenOpeSegasServlet extends BaseServlet {
}
