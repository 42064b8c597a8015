/*
 * Creates one CenopeCeiEvoDat row from an insert request and returns the new id with an optimistic
 * lock of 1. executeBusinessImpl reads and checks the request and converts both reporting dates to
 * timestamps. It then asks validarFecha whether the start date falls on or after the start of the
 * element's current configuration, and a result of 0 stops the call with the CeiDateIni warning.
 * Otherwise the row gets a new id, the request values and the audit fields, and is inserted. The
 * result is stored on the ExecuteObject and the transaction is committed, and getResult later
 * hands that stored result back.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiEvoDat;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvoDatInsertResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeCeiEvoDatInsert extends CenOpeStandardService 
{
  /**
   * Written into the row as the program that last changed it; the text is used as it stands, not
   * built from the class.
   */
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiEvoDatInsert";
	/**
	 * Code given to every CenBusinessRuleException this class builds from a caught exception.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Passed as a format argument to two of the bundle messages built in the catch clauses.
	 */
	private static final int _INPUT = 0;
  
  // POSITIONS OF RETURNED PARAMS
  private static final int _ID_POS = 0;
  private static final int _OPTLOCK_POS = 1;
	
  public String toString() 
	{
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Entry point called by the service framework; all work and all error conversion happen in
	 * executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject exObject) throws CenBusinessRuleException 
	{
		executeBusinessImpl(exObject);
	}

	private void executeBusinessImpl(ExecuteObject exObject) throws CenBusinessRuleException 
	{
		// We take the parameters
    CenOpeCeiEvoDatInsertRequestDOMImpl REQUEST = (CenOpeCeiEvoDatInsertRequestDOMImpl)exObject.getRequest();

		// We define the log
		Log logInstance = Log.getInstance();

    // VARIABLES 
		int n_validado = 0;
		long lon_id_SecElem = 0;
		java.util.Date d_fecIniRepTs = null;
		java.util.Date d_fecFinRepTs = null;
		long lon_id_parTip1 = 0;
		long lon_idPar1 = 0;
		boolean b_flgCos1 = false;
		long lon_idParTip2 = 0;
		long lon_idPar2 = 0;
		boolean b_flgCos2 = false;
		Timestamp t_fecha_ini = null;
		Timestamp t_fecha_fin = null;

		try 
		{

			// We create the result
			ICenOpeCeiEvoDatInsertResult RESULT = new CenOpeCeiEvoDatInsertResultDOMImpl();
			RESULT.setUser(REQUEST.getUser());

			// We validate the mandatory parameters
			REQUEST.validateMandatoryFields();

			// Groups the request, connection, message bundle and log so the date check and the
			// insert run on the same connection.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(exObject.getRequest(),
                                                             exObject.getConnection(),
                                                             exObject.getBundle(),
                                                             logInstance);

			lon_id_SecElem = REQUEST.getIdSecuencialElementos();
			
			d_fecIniRepTs = REQUEST.getFecIniRepTs();
			// getTime is called without a null check, so a missing date here raises an unchecked
			// NullPointerException that none of the catch clauses below turn into a business
			// error.
			t_fecha_ini = new Timestamp(d_fecIniRepTs.getTime());
			d_fecFinRepTs = REQUEST.getFecFinRepTs();
			t_fecha_fin = new Timestamp(d_fecFinRepTs.getTime());
			
			lon_id_parTip1 = REQUEST.getIdParTip1();
			lon_idPar1 = REQUEST.getIdPar1();
			b_flgCos1 = REQUEST.getFlgCos1();
			lon_idParTip2 = REQUEST.getIdParTip2();
			lon_idPar2 = REQUEST.getIdPar2();
			b_flgCos2 = REQUEST.getFlgCos2();
			
			// We validate the date
			n_validado = validarFecha(header, lon_id_SecElem, d_fecIniRepTs, d_fecFinRepTs);
			// Only 1 lets the insert go on. A result of 0 covers a start date before the
			// configuration start, no current configuration, and a database error inside
			// validarFecha.
			if (n_validado==0){
				String KEY = "CeiDateIni";
				String MESSAGE = exObject.getBundleValue("CeiDateIni");
				Object[] errores = {MESSAGE};
        // Excepcion si la fecha de inicio de lecturas es anterior a la de inicio de la configuracion vigente
        throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), KEY, errores);
			}

			CenopeCeiEvoDat cenopeCeiEvoDat = new CenopeCeiEvoDat();
			
			// The id is assigned from the connection before any field is set, and it is the value
			// read back by getIdEvoDat for the result.
			cenopeCeiEvoDat.newId(header.getConn());
			
			cenopeCeiEvoDat.setIdSecuencialElementos(lon_id_SecElem);
			cenopeCeiEvoDat.setIdParTip1(lon_id_parTip1);
			cenopeCeiEvoDat.setIdPar1(lon_idPar1);
			// The request carries the flag as a boolean, while the row stores whichever value
			// CenCeiShared gives for on or off.
			if (b_flgCos1) {
				cenopeCeiEvoDat.setFlgCos1(CenCeiShared.getValorFlagActivado());
			} else {
				cenopeCeiEvoDat.setFlgCos1(CenCeiShared.getValorFlagDesactivado());	
			}
			
			cenopeCeiEvoDat.setIdParTip2(lon_idParTip2);
			cenopeCeiEvoDat.setIdPar2(lon_idPar2);
			if (b_flgCos2) {
				cenopeCeiEvoDat.setFlgCos2(CenCeiShared.getValorFlagActivado());
			} else {
				cenopeCeiEvoDat.setFlgCos2(CenCeiShared.getValorFlagDesactivado());
			}
			
			cenopeCeiEvoDat.setFecIniRepTs(t_fecha_ini);
			cenopeCeiEvoDat.setFecFinRepTs(t_fecha_fin);
			
			// Fecha tomada en el momento del alta
			Date d_fechaHoraAct = new Date(System.currentTimeMillis());
			cenopeCeiEvoDat.setFecHorCreacionExtended(d_fechaHoraAct);
			cenopeCeiEvoDat.setFecHorAct(d_fechaHoraAct);
			
			cenopeCeiEvoDat.setCodUsuarioAct(header.getUser().getName());	
			cenopeCeiEvoDat.setProgramaAct(_CLASS_NAME);
			// A new row starts its optimistic lock at 1, the same value the result reports to the
			// caller.
			cenopeCeiEvoDat.setOptimistLock(1);
			
			cenopeCeiEvoDat.insert(header.getConn());	

			RESULT.setIdEvoDat(new Long(cenopeCeiEvoDat.getIdEvoDat()));
			RESULT.setOptimistLock(new Long(1));
			
			exObject.setBusinessObject(RESULT);

			// Commit is reached only after the insert succeeds and the result is stored; any
			// exception skips it.
			exObject.commit();
			return;

		} catch (isf.servlets.InvalidRequest fe){
			fe.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
			String  Key="InvalidRequestXMLFormat";
			String  MESSAGE=String_helper.format(exObject.getBundleValue("InvalidRequestXMLFormat"),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(fe,_ERROR_BUSINESS_CODE,Key,MESSAGE);
		} catch (isf.servlets.InvalidResult fe){
			fe.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
			String  KEY="InvalidXMLFormat";
			String  MESSAGE=exObject.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(fe,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch (isf.servlets.MissingMandatoryFieldException fe){
			fe.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
			String  KEY="MissingMandatoryFieldInRequestXML";
			String  MESSAGE=exObject.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(fe,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch (isf.servlets.InvalidValueFormatException fe){
			fe.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = exObject.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(fe, _ERROR_BUSINESS_CODE, KEY, MESSAGE);
		} catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format((exObject.getBundle()).getString("ErrorWhileOperatingDatabase"), e.getMessage(), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
		} catch(CenBusinessRuleException fe) {
			fe.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
			throw fe;
		}

	}   

	/**
	 * Returns 1 when f_ini is at or after the start of validity of the element's current
	 * configuration, and 0 otherwise. For example, with a configuration starting 1 Feb 00:00, a
	 * start of 1 Mar gives 1, a start of exactly 1 Feb 00:00 gives 1 because the test is >=, and
	 * 15 Jan gives 0.
	 */
	public int validarFecha(CenOpeRqHeaderData header, long lon_id_SecElem, java.util.Date f_ini, java.util.Date f_fin) throws CenBusinessRuleException{
		
		int result = 0;
		Long lon_id_con = null;
		java.util.Date d_fecha_con_ini=null;
		String strWhere = "";
		long lon_fecha_ini = 0;
		long lon_fecha_con_ini = 0;
		
		strWhere = "";
		
		try{
			lon_fecha_ini = f_ini.getTime();
			
			lon_id_con = CenCeiComunHelper.getCurrentGroupConf(header, lon_id_SecElem, false);
			
			// Without a current configuration the id is null, the search finds no row and 0 is returned.
			strWhere = "ID_CON = " + lon_id_con;
			
			// Searches by the configuration id, and only the first row found is used.
			Vector vCeiCon = CenopeCeiCon.search(header.getConn(), strWhere, "");
			
			if(vCeiCon.size()>0){
				CenopeCeiCon cenopeCeiCon = (CenopeCeiCon) vCeiCon.get(0);
				d_fecha_con_ini = cenopeCeiCon.getFecIniValConTs();
				lon_fecha_con_ini = d_fecha_con_ini.getTime();
				
				
				// Compared as epoch milliseconds, so the time of day counts, not only the calendar
				// date.
				if (lon_fecha_ini >= lon_fecha_con_ini){
					result = 1;
				}
			
			}
			
		} catch (SQLException e){
			// A database error is not rethrown. The result stays 0 and the caller reports the date
			// warning instead.
			e.toString();
		}
			
		return result;
	}
	
	/**
	 * Returns the result that executeBusinessImpl stored with setBusinessObject, so it is
	 * meaningful only after a successful executeBusiness.
	 */
	public Result getResult(ExecuteObject exObject) throws CenBusinessRuleException {
        Result result = (Result) exObject.getBusinessObject();
        return result;
    }
	
}
