/*
 * Changes an existing CenopeCeiEvoDat row from an update request. executeBusinessImpl checks the
 * request, reads the stored row by its id, and uses that row's element id to fetch the element's
 * current configuration. If the new reporting start date is before that configuration's start, the
 * CeiDateIni warning stops the call. Otherwise the dates, both parameter pairs, both flags, the
 * optimistic lock from the request and the audit fields are copied onto the row, and the row is
 * updated. The result carrying the id and the row's lock value is stored on the ExecuteObject
 * before the commit, and getResult returns it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiEvoDat;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvoDatUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class CenOpeCeiEvoDatUpdate extends CenOpeStandardService 
{
	/**
	 * Saved in the row as the program that last changed it.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiEvoDatUpdate";
    /**
     * Code used for every CenBusinessRuleException this class creates from a caught exception.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";						
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";	
	private static final String _KEY_DATE_INI = "CeiDateIni";			
	public String toString() 
	{
		return ObjectAnalyzer.toString(this,false,true);
	}

	public void executeBusiness(ExecuteObject exObject) throws CenBusinessRuleException 
	{
		executeBusinessImpl(exObject);
	}

	private void executeBusinessImpl(ExecuteObject exObject) throws CenBusinessRuleException 
	{
		// We take the parameters
        CenOpeCeiEvoDatUpdateRequestDOMImpl REQUEST = (CenOpeCeiEvoDatUpdateRequestDOMImpl)exObject.getRequest();

		// We define the log
		Log logInstance = Log.getInstance();

		try{
			// We create the result
				ICenOpeCeiEvoDatUpdateResult RESULT = new CenOpeCeiEvoDatUpdateResultDOMImpl();
				RESULT.setUser(REQUEST.getUser());

				// We validate the mandatory parameters
				REQUEST.validateMandatoryFields();

                CenOpeRqHeaderData header = new CenOpeRqHeaderData(exObject.getRequest(),
                                                                 exObject.getConnection(),
                                                                 exObject.getBundle(),
                                                                 logInstance);

           

            Connection conn = header.getConn();
            long idEvoDat= REQUEST.getIdEvoDat();

            // These request values replace the stored ones directly; only the row id and the lock
            // come with them, not the element id.
            Date dFecIniRepTs= REQUEST.getFecIniRepTs();
            Date dFecFinRepTs= REQUEST.getFecFinRepTs();
            Long lIdParTip1= REQUEST.getIdParTip1();
            Long lIdPar1= REQUEST.getIdPar1();
            Boolean bFlgCos1= REQUEST.getFlgCos1();
            Long lIdParTip2= REQUEST.getIdParTip2();
            Long lIdPar2= REQUEST.getIdPar2();
            Boolean bFlgCos2= REQUEST.getFlgCos2();
            Long lOptimistLock= REQUEST.getOptimistLock();

            // getTime is called without a null check, so a missing date raises an unchecked
            // NullPointerException that no catch clause converts.
            Timestamp tFecIniRepTs = new Timestamp(dFecIniRepTs.getTime());
            Timestamp tFecFinRepTs = new Timestamp(dFecFinRepTs.getTime());

            // La fecha de inicio de lectura no puede ser anterior al inicio de la configuracion vigente del elemento
            CenopeCeiEvoDat cenopeCeiEvoDat = CenopeCeiEvoDat.read(conn,idEvoDat);
            // The element id comes from the stored row, not from the request, so the check uses
            // the configuration of the element the row already belongs to.
            long idSecEle = cenopeCeiEvoDat.getIdSecuencialElementos();
            // The third argument is true here, unlike in the insert service, and the returned id
            // is read below with no null check.
            Long idCon = CenCeiComunHelper.getCurrentGroupConf(header,idSecEle,true);

					CenopeCeiCon cenopeCeiCon = CenopeCeiCon.read(conn,idCon);
					Timestamp t = cenopeCeiCon.getFecIniValConTs();
					Date dFecIniConfVig = new Date(t.getTime());


				// before is strict, so a start equal to the configuration start passes. For
				// example, with a configuration from 1 Feb 00:00, a start at 1 Feb 00:00 is
				// accepted and 31 Jan is rejected. The warning carries no message arguments.
				if (dFecIniRepTs.before(dFecIniConfVig))
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), "CeiDateIni", null);

            cenopeCeiEvoDat.setFecIniRepTs(tFecIniRepTs);
            cenopeCeiEvoDat.setFecFinRepTs(tFecFinRepTs);
            cenopeCeiEvoDat.setIdParTip1(lIdParTip1);
            cenopeCeiEvoDat.setIdPar1(lIdPar1);
            // The flag is stored as the text true or false, and a null Boolean from the request
            // raises NullPointerException here.
            cenopeCeiEvoDat.setFlgCos1(String.valueOf(bFlgCos1.booleanValue()));
            cenopeCeiEvoDat.setIdParTip2(lIdParTip2);
            cenopeCeiEvoDat.setIdPar2(lIdPar2);
            cenopeCeiEvoDat.setFlgCos2(String.valueOf(bFlgCos2.booleanValue()));
            // The row's lock is set to the value the caller sent rather than kept from the stored
            // read.
            cenopeCeiEvoDat.setOptimistLock(lOptimistLock);
            cenopeCeiEvoDat.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
            // The user is recorded by id converted to text, not by name.
            cenopeCeiEvoDat.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            cenopeCeiEvoDat.setProgramaAct(_CLASS_NAME);

            cenopeCeiEvoDat.update(conn);

            RESULT.setIdEvoDat(new Long(idEvoDat));
            // Reports the lock value the entity holds after update, not the one sent in the
            // request.
            RESULT.setOptimistLock(new Long(cenopeCeiEvoDat.getOptimistLock()));

            exObject.setBusinessObject(RESULT);
            
			// Reached only when every step above succeeded; an exception skips the commit.
			exObject.commit();

		} catch (isf.servlets.InvalidRequest fe){
			fe.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
			String  Key="InvalidRequestXMLFormat";
			String  MESSAGE=exObject.getBundleValue("InvalidRequestXMLFormat");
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
		} catch (SQLException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String MESSAGE = exObject.getBundleValue(_KEY_DATABASE_ERROR);
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
			} catch (GcgcCorruptedRegisterException e) {
				e.printStackTrace();
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				String MESSAGE = exObject.getBundleValue(_KEY_CORRUPTED_ERROR);
				throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
			} catch (CenBusinessRuleException fe) {
				fe.printStackTrace();
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fe.toString() + "]");
				throw fe;
		}
	}

  /**
   * Returns the result stored by executeBusinessImpl, so it is meaningful only after a successful
   * run.
   */
  public Result getResult(ExecuteObject exObject) throws CenBusinessRuleException {
        Result result = (Result) exObject.getBusinessObject();
        return result;
    }
}
