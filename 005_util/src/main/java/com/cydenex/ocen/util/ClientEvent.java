/*
 * Collects text messages for one client event identified by user, date, type and action. insert
 * joins the stored messages into one string, placing the "~t" separator between them.
 */
package com.cydenex.ocen.util;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class ClientEvent {
	private Vector _vMensajes = new Vector ();
	private String _sSeparator = new String ("~t");
	private String _sUsuario;
	private Date _dFecHorAct;
	private String _sTipo;
	private String _sCodAccion;
	
	public ClientEvent (String user, Date fecha, String tipo, String accion)
	throws IllegalArgumentException {
		// Each of the four arguments must be non-null and non-empty, or an
		// IllegalArgumentException is thrown. They are checked in order user, date, type, action.
		if (user == null || user.compareTo ("") == 0) {
			throw new IllegalArgumentException ();
		}
		_sUsuario = new String (user);
		if (fecha == null) {
			throw new IllegalArgumentException ();
		}
		// Keeps its own Date built from the millisecond value, so later changes to the caller's
		// date do not reach this event.
		_dFecHorAct = new Date (fecha.getTime ());
		if (tipo == null || tipo.compareTo ("") == 0) {
			throw new IllegalArgumentException ();
		}
		_sTipo = new String (tipo);
		if (accion == null || accion.compareTo ("") == 0) {
			throw new IllegalArgumentException ();
		}
		_sCodAccion = new String (accion);
	}

	public void addMessage (String mensaje) {
		if( _vMensajes != null) {
			// A null message is stored as an empty string, so it still takes a position in the
			// list.
			if (mensaje == null) {
				_vMensajes.addElement (new String (""));
			} else {
				_vMensajes.addElement (mensaje);
			}
		}
	}

	public boolean insert (Connection conn) 
	throws IllegalArgumentException, SQLException {
		boolean booRet = false;
		if( _vMensajes != null && _vMensajes.size() > 0) {
			int iTam = _vMensajes.size ();
			String sMensaje = new String("");
			for (int g = 0; g < iTam; g++) {
				// The separator is added only once the joined text is non-empty, so leading empty
				// messages add nothing. For example, "", "a", "b" join to "a~tb".
				if (sMensaje.compareTo ("") != 0) {
					sMensaje = sMensaje + _sSeparator + _vMensajes.elementAt (g);
				} else {
					sMensaje = sMensaje + _vMensajes.elementAt (g);
				}
			}
		} else {
			return false;
		}

		return booRet;
	}
}
