/*
 * Builds a new CenopeDeinTarj record from the request's card data, stamps it with the requesting
 * user and the system date, and inserts it on the header's connection. SQL and query-system
 * failures are logged with a timestamp and rethrown as BusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

public class CenOpeDeinTarjHelper {

	public CenOpeDeinTarjHelper() {

	}

	public long insertTarj( CenOpeRqHeaderData header, CenOpeDeinTarjData tarjData, ResourceBundle errorBundle )
	  throws BusinessRuleException {

		boolean bInsert = false;

		CenopeDeinTarj tarjPersistence = null;

		try {
			tarjPersistence = new CenopeDeinTarj();
			tarjPersistence.newId( header.getConn() );
			tarjPersistence.setCodNodoAsociado( tarjData.getCodNodoAsociado() );
			tarjPersistence.setCodPosDescargo( tarjData.getCodPosDescargo() );
			tarjPersistence.setCodPosMarcha( tarjData.getCodPosMarcha() );
			tarjPersistence.setDesSituacion( tarjData.getDesSituacion() );
			tarjPersistence.setCodActFisico( tarjData.getCodActFisico() );
			tarjPersistence.setDesActFisico( tarjData.getDesActFisico() );
			// String concatenation stores the user id as text, e.g. id 42 is stored as "42".
			tarjPersistence.setCodUsuarioAct( "" + header.getUser().getId() );
			tarjPersistence.setFecHorActExtended( CenOpeComunHelper.getSystemDate( header ) );

			bInsert = tarjPersistence.insert( header.getConn() );
		} catch ( SQLException e ) {
			// Only this branch passes the exception text as a message argument; the query-system
			// branch uses the message without arguments.
			Object[] errores = new Object[1];
			errores[0] = e.toString();

			Log logInstance = Log.getInstance();
			logInstance.error( "[" + (new Timestamp(java.lang.System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" );

			// errorBundle must really be a CenOpeResourceBundle, or this cast throws
			// ClassCastException instead of the business error.
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString(
			"ErrorWhileOperatingDatabase", errores ), -100L );
		} catch ( GcqsQuerySystemException e ) {
			Log logInstance = Log.getInstance();
			logInstance.error( "[" + (new Timestamp(java.lang.System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" );

			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString(
			"ErrorWhileOperatingDatabase" ), -100L );
		}

		// A false insert result returns 0 rather than throwing, so callers must check for zero.
		if ( bInsert ) {
			return tarjPersistence.getIdTarjeta();
		} else {
			return 0L;
		}
	}
}
