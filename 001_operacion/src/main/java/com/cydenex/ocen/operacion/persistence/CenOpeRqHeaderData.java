package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.CenRqHeaderData;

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
 * Esta clase contiene los datos que son usados para el request y su header
 * 
 * 
 */
public class CenOpeRqHeaderData extends CenRqHeaderData {

    /**
     * Constructor de la clase
     * 
     * @param _rq
     *            Request
     * @param _conn
     *            Conexion de la base de datos
     * @throws InvalidRequest
     *             error en la creación del request
     */
    public CenOpeRqHeaderData(Request _rq, Connection _conn)
            throws InvalidRequest {
        // This constructor passes everything to CenRqHeaderData; this subclass declares no fields
        // of its own.
        super(_rq, _conn);
    }

    /**
     * Constructor de la clase.
     * @param _conn
     *            Conexion de la base de datos
     * @param u
     *            User
     * @param p
     *            Profile
     * @param l
     *            Language
     * @param c
     *            Country
     */
    public CenOpeRqHeaderData(Connection _conn, User u, Profile p, Language l,
            Country c) {
        // This builds the header from ready-made parts without a request, in the same shape as
        // generateRQ fills it.
        super(_conn, u, p, l, c);
    }

    /**
     * Constructor.
     * @param _rq
     *            Request
     * @param _conn
     *            Conexion de la base de datos
     * @param _errBundle
     *            Bundle de errores.
     * @param _log
     *            Log de errores.
     * @throws InvalidRequest
     *             error en la creación del request
     */
    public CenOpeRqHeaderData(Request _rq, Connection _conn, ResourceBundle _errBundle, Log _log)
            throws InvalidRequest {
        // This has the same parameters as the parent constructor, which receives the error bundle
        // and the log unchanged.
        super(_rq, _conn, _errBundle, _log);
    }
}
