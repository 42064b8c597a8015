package com.cydenex.ocen.bdi.comun.servlets;

import isf.servlets.BaseServlet;

/**
 * Servlet base de los servicios BDI. Toda la atencion de peticiones (servicios del fichero
 * .services de la subclase, respuesta o elemento de error) la hace BaseServlet.
 */
public class CenBdiServlet extends BaseServlet {

}
