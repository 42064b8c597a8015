/*
 * Fills in the specific consumption columns of CENOPE_PAME_TERMO_BATCH. For each group id and each
 * of its rows in the date range, ordered by FECHA, it divides calories times 10^6 by net and by
 * gross production times 1000, updating and committing the row after each value. When a production
 * is null or zero, a localized message naming the group and date is added once to vErrors instead.
 * Group names come from vNomGroups at the same index, so both vectors must stay aligned.
 * Corrupted-register and SQL errors become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenopePameTermoBatch;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRameConsEspecHelper {

	/**
	 * Reassigned from the header on each call and shared by all callers; it must be a
	 * CenOpeResourceBundle for the casts below.
	 */
	private static ResourceBundle errorBundle = null;
	private static Log logInstance = Log.getInstance();
	
	static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeRameConsEspecHelper";
	/**
	 * Stored as the update user on every row this class writes.
	 */
	static final String _ENEL = "ENEL";
	
	// errors
	static final String _ERROR_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
	static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	static final String _ERROR_CONS_ESPEC_BRUTO = "ErrorConsumoEspecBruto";
	static final String _ERROR_CONS_ESPEC_NETO = "ErrorConsumoEspecNeto";
	static final String _NULL_PROD_BRUTA = "NullProdBruta";
	static final String _NULL_PROD_NETA = "NullProdNeta";

	public static void getConsSpecBrutoNeto(CenRqHeaderData header, 
			Date datFecIni, Date datFecFin, Vector vGroups, Vector vNomGroups, Vector vErrors)
		throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, InvalidResult
	{
		Connection conn = null;
		// Dates are formatted to the day and parsed back with the same pattern, so both range ends
		// are inclusive whole days.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Vector vPameTermoBatch = null;
		double douCalorias = 0.0;
		double douProdNetaPerTipo = 0.0;
		double douProdBrutaPerTipo = 0.0;
		double douTotal = 0.0;
		String sError = "";
		CenopePameTermoBatch cptb = null; 
		
		try {
			errorBundle = header.getErrBundle();
			conn = header.getConn();
			
			// por cada grupo, por cada fecha, establecemos el consumoEspecifico
			// datFecIni 		(no modificaremos su valor)
			// datFecFin 		(no modificaremos su valor)
			// vGroups   		(no modificaremos su valor)
			// vNomGroups  		(no modificaremos su valor)
			// douCalorias 		variable que almacenara las calorias para hacer operaciones 
			for (int j=0; j < vGroups.size(); j++) {
				// obtenemos todas las filas de la tabla CENOPE_PAME_TERMO_BATCH para un grupo y rango de fechas determinado
				// estas variables las usaremos para modificar los registros de la tabla
				vPameTermoBatch = 
						CenopePameTermoBatch.search(conn, " ID_SECUENCIAL_ELEMENTOS = " + ((Long) vGroups.get(j)).longValue() 
								   + " AND FECHA >= TO_DATE('" + df.format(datFecIni) + "', 'yyyy-MM-dd')" 
								   + " AND FECHA <= TO_DATE('" + df.format(datFecFin) + "', 'yyyy-MM-dd') "
								   , " FECHA ");
									
				for (int k = 0; k < vPameTermoBatch.size(); k++)
				{		
					// -1.0 marks a missing value; resetting for each row keeps the previous row's
					// values from carrying over.
					douProdBrutaPerTipo = -1.0; 
					douProdNetaPerTipo = -1.0; 
					douCalorias = -1.0;
					douTotal = -1.0; 
					
					// por cada registro:
					//  douConsumoEspecBruto = douCalorias / douProdBrutaPerTipo
					//  douConsumoEspecNeto = douCalorias / douProdNetaPerTipo  
					cptb = (CenopePameTermoBatch) vPameTermoBatch.elementAt(k);
					// Calories are read without a null check, unlike the two production values.
					douCalorias = cptb.getCalorias();
					if (!cptb.isNullLordaPerTipo()) {
						douProdBrutaPerTipo = cptb.getLordaPerTipo();
					}
					else
					{
						// Message arguments are the group name and the row date.
						Object[] errores = new Object[]{(vNomGroups.get(j)).toString(), (cptb.getFecha()).toString()};
						String KEY = _ERROR_CONS_ESPEC_BRUTO;
						String KEY2 = _NULL_PROD_BRUTA;
						String MESSAGE 	  	= (((CenOpeResourceBundle) errorBundle).getString(KEY, errores));
						String MESSAGE2		= ((CenOpeResourceBundle) errorBundle).getString(KEY2);
						logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Trace ["
								+ MESSAGE + " " + MESSAGE2 + "]");
						sError = MESSAGE + " " + MESSAGE2;
						// A null net production produces the same text here and again in the
						// zero-or-missing branch below, so this check keeps it to one entry.
						if (!vErrors.contains(sError))
							vErrors.add(sError);
					}
					if (!cptb.isNullNetaPerTipo()) {
						douProdNetaPerTipo = cptb.getNetaPerTipo();
					}
					else
					{
						Object[] errores = new Object[]{(vNomGroups.get(j)).toString(), (cptb.getFecha()).toString()};
						String KEY = _ERROR_CONS_ESPEC_NETO;
						String KEY2 = _NULL_PROD_NETA;
						String MESSAGE 	  	= (((CenOpeResourceBundle) errorBundle).getString(KEY, errores));
						String MESSAGE2		= ((CenOpeResourceBundle) errorBundle).getString(KEY2);
						logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Trace ["
								+ MESSAGE + " " + MESSAGE2 + "]");
						sError = MESSAGE + " " + MESSAGE2;
						if (!vErrors.contains(sError))
							vErrors.add(sError);
					}
					
					// multiplicamos las calorias por 10^6
					douCalorias *= 1000000;
					
					// produccion neta multiplicada por 1000
					if ((douProdNetaPerTipo != -1.0) && (douProdNetaPerTipo != 0.0)) {
						// Example: calories 2.5 and net production 500 give 2,500,000 / 500,000 =
						// 5.0.
						douProdNetaPerTipo *= 1000;
						douTotal = (douCalorias)/(douProdNetaPerTipo);
						// modificamos el registro en la tabla
						cptb.setConsumoEspecNeto(douTotal);
						cptb.setUpdateUser(_ENEL);
						cptb.setUpdateProgram(_CLASS_NAME);
						// The row is written once here and again after the gross value is set, so
						// a row can carry the net value even if the gross step fails.
						cptb.update(conn);
						// Commits after each update, so rows finished before a later exception
						// stay saved.
						header.getConn().commit();
					}
					else
					{
						// Reached both for a null net production and for a stored value of exactly
						// 0.0, which avoids dividing by zero.
						Object[] errores = new Object[]{(vNomGroups.get(j)).toString(), (cptb.getFecha()).toString()};
						String KEY = _ERROR_CONS_ESPEC_NETO;
						String KEY2 = _NULL_PROD_NETA;
						String MESSAGE 	  	= (((CenOpeResourceBundle) errorBundle).getString(KEY, errores));
						String MESSAGE2		= ((CenOpeResourceBundle) errorBundle).getString(KEY2);
						logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Trace ["
								+ MESSAGE + " " + MESSAGE2 + "]");
						sError = MESSAGE + " " + MESSAGE2;
						if (!vErrors.contains(sError))
							vErrors.add(sError);
					}
					// produccion bruta multiplicada por 1000
					if ((douProdBrutaPerTipo != -1.0) && (douProdBrutaPerTipo != 0.0)) {							
						// Example: calories 2.5 and gross production 625 give 2,500,000 / 625,000
						// = 4.0.
						douProdBrutaPerTipo *= 1000;
						douTotal = (douCalorias)/(douProdBrutaPerTipo);
						// modificamos el registro en la tabla
						cptb.setConsumoEspecBruto(douTotal);
						cptb.setUpdateUser(_ENEL);
						cptb.setUpdateProgram(_CLASS_NAME);
						cptb.update(conn);
						header.getConn().commit();
					}
					else
					{
						Object[] errores = new Object[]{(vNomGroups.get(j)).toString(), (cptb.getFecha()).toString()};
						String KEY = _ERROR_CONS_ESPEC_BRUTO;
						String KEY2 = _NULL_PROD_BRUTA;
						String MESSAGE 	  	= (((CenOpeResourceBundle) errorBundle).getString(KEY, errores));
						String MESSAGE2		= ((CenOpeResourceBundle) errorBundle).getString(KEY2);
						logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Trace ["
								+ MESSAGE + " " + MESSAGE2 + "]");
						sError = MESSAGE + " " + MESSAGE2;
						if (!vErrors.contains(sError))
							vErrors.add(sError);
					}			
				}	
			}

		}catch (GcgcCorruptedRegisterException ex)
		{
			// The bundle message is built from the exception text, and the original exception is
			// passed to the conversion.
			ex.printStackTrace();
			Object[] errores = new Object[]{ex.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()
					+"]: Error ["+ex.toString()+ "]");
			// Build the error message.
			String KEY 			= _CORRUPTED_REGISTER;
			String MESSAGE	  	= ((CenOpeResourceBundle) errorBundle).getString(KEY, errores);
			
			throw Exception_helper.convertToCenBusinessRuleException(ex, -100, _CORRUPTED_REGISTER, MESSAGE);
		}catch (SQLException ex)
		{
			ex.printStackTrace();
			Object[] errores = new Object[]{ex.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()
					+"]: Error ["+ex.toString()+ "]");
			// Build the error message.
			String KEY 			= _ERROR_QUERY_SYSTEM;
			String MESSAGE	  	= ((CenOpeResourceBundle) errorBundle).getString(KEY, errores);
			
			// SQL failures, including those from update or commit, surface as a business exception
			// keyed by _ERROR_QUERY_SYSTEM with code -100.
			throw Exception_helper.convertToCenBusinessRuleException(ex, -100, 
					_ERROR_QUERY_SYSTEM, MESSAGE);
		}
		
	}
}
