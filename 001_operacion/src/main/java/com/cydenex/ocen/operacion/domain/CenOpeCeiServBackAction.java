/*
 * Records, for a service name and key, a row in the CenopeCeiServBack table holding a commit flag,
 * server IP, optional element sequence, aggregate code, occupation-period timestamps and audit
 * fields. executeBusinessImpl validates the request and requires a row that already matches
 * NOM_SERV and KEY. It then passes the current instant to the short insertUpdateServBack overload,
 * which fills the remaining arguments with nulls and delegates to the full overload. The full
 * overload picks the row to write by id, by exact name and key, or by a looser name-based match,
 * and inserts only when nothing is found. isCommitable reads the same row to decide whether work
 * under that name and key may be committed; string values placed in the SQL filters go through
 * escapeSql.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiServBack;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiServBackActionRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * executeBusiness stores the Result on the ExecuteObject and getResult reads it back, so getResult
 * returns whatever the business object holds after the last call.
 */
public class CenOpeCeiServBackAction
	extends com.cydenex.ocen.domain.CenOpeStandardService
{	
	
	/**
	 * Metodo que devuelve una representacion textual del objeto
	 */
	public String toString()	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Metodo que ejecuta la logica de negocio
	 * @param object			-->		Objeto que trae la peticion y la conexion
	 * @throws CenBusinessRuleException
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	/**
	 * Metodo que ejecuta el _INPUT del _ACTION
	 * @param object			-->		Objeto que trae la peticion y la conexion
	 * @throws CenBusinessRuleException
	 */	
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// A request of any other type raises ClassCastException, which none of the catch blocks
		// below handle.
		CenOpeCeiServBackActionRequestDOMImpl rqREQUEST = (CenOpeCeiServBackActionRequestDOMImpl) object.getRequest();
	    // Stays null when the request carries no flag, and a null flag makes insertUpdateServBack
	    // clear the FLG_COMMIT column rather than keep its old value.
	    Boolean flgCommit = null;
		Log logInstance = Log.getInstance();		
		
		try
		{
		    //Crear resultado
			Result rsRESULT = new ResultDOMImpl();
			//Validar campos obligatorios de la peticion
			rqREQUEST.validateMandatoryFields();
			//Crear header
			CenOpeRqHeaderData header = new CenOpeRqHeaderData( 
				object.getRequest(), object.getConnection(), object.getBundle(), logInstance );
			
    		String nomServ = rqREQUEST.getNomServ();
    		String key = rqREQUEST.getKey();
    		if ( rqREQUEST.getFlgCommit() != null ) flgCommit = rqREQUEST.getFlgCommit();

    		// Quotes in the values are doubled, so a key O'B becomes the literal 'O''B'.
    		String sWhere = "NOM_SERV = '" + escapeSql(nomServ) + "' AND KEY = '" + escapeSql(key) + "'";
    		Vector vServBack = CenopeCeiServBack.search(header.getConn(), sWhere, null);
    		// Because a row must already exist here, the later insertUpdateServBack call finds it
    		// by the same name and key and always updates, so this request never inserts.
    		if ( vServBack.isEmpty() ) {
    			header.getLog().trace("SE HA BUSCADO NOM_SERV = " + nomServ + " Y KEY = " + key);
    			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), "CeiServBackNotCancel", null);
    		}

    		// The same instant becomes FEC_HOR_ACT and, since no occupation timestamp is passed,
    		// also FEC_HOR_ACT_OCU_TS.
    		java.util.Date datetoday = new java.util.Date();
        	java.sql.Date dActual = new Date( datetoday.getTime() );
    		insertUpdateServBack(header, nomServ, key, flgCommit, dActual);

			// The result is stored and the work committed only when every step above succeeded;
			// any exception skips the commit.
			object.setBusinessObject(rsRESULT);			
			object.commit();
	    }
		catch (SQLException e)
		{
			e.printStackTrace();
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = 
				String_helper.format( object.getBundleValue(strKEY), e.getMessage(), new Integer( 0 ) );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKEY, strMESSAGE); 
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKey = "CorruptedRegister";
			String strMESSAGE = 
				String_helper.format( object.getBundleValue(strKey), new Integer( 0 ) );
			// Each catch logs and rethrows as CenBusinessRuleException with _ERROR_BUSINESS_CODE
			// and a bundle key naming the failure.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMESSAGE); 
		}
		catch (InvalidRequest e)
		{
			e.printStackTrace();
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKey = "InvalidRequestXMLFormat";
			String strMESSAGE = 
				String_helper.format( object.getBundleValue(strKey), new Integer( 0 ) );
			// InvalidRequest and InvalidValueFormatException share this key, but only this one
			// formats the message with a zero argument.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMESSAGE); 
		}
		catch (InvalidResult e)
		{
			e.printStackTrace();
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKEY, strMESSAGE); 
		}
		catch (MissingMandatoryFieldException e)
		{
			e.printStackTrace();
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKEY, strMESSAGE); 
		}
		catch (InvalidValueFormatException e)
		{
			e.printStackTrace();
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKEY, strMESSAGE); 
		}
	}	
	
	/**
	 * Metodo para grabar la tabla Ope_Cei_Serv_Back
	 * @param header
	 * @param nomServ
	 * @param key
	 * @param flgCommit
	 * @param dFecHorAct
	 * @throws CenBusinessRuleException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws SQLException 
	 */
	public static void insertUpdateServBack(CenOpeRqHeaderData header, String nomServ, String key, Boolean flgCommit, Date dFecHorAct) 
		throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
	{
		// With IP, sequence, aggregate code and period timestamps all null, the full overload
		// takes the IP from getIPAddress, sets those columns to null and derives
		// FEC_HOR_ACT_OCU_TS from dFecHorAct.
		insertUpdateServBack(header, null, null, nomServ, key, flgCommit, null, null, null, null, null, null, dFecHorAct);
	}
	
	/**
	 * Metodo para grabar la tabla Ope_Cei_Serv_Back
	 * @param header
	 * @param idServBack
	 * @param optimistLock
	 * @param nomServ
	 * @param key
	 * @param flgCommit
	 * @param iPServidor
	 * @param idSecuencialElementos
	 * @param codAgreFis
	 * @param tsFecIniPerOcuTS
	 * @param tsFecFinPerOcuTS
	 * @param tsFecHorActOcuTS
	 * @param dFecHorAct
	 * @throws CenBusinessRuleException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws SQLException 
	 */
	public static void insertUpdateServBack(CenOpeRqHeaderData header, Long idServBack, Long optimistLock,
			String nomServ, String key, Boolean flgCommit, String iPServidor, Long idSecuencialElementos,
			String codAgreFis, Timestamp tsFecIniPerOcuTS, Timestamp tsFecFinPerOcuTS, Timestamp tsFecHorActOcuTS, Date dFecHorAct ) 
		throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
	{
		// Decides at the end between insert and update; only set when no existing row is found.
		boolean bNew = false;
		CenopeCeiServBack pServBack = null;
		
		if ( idServBack != null )
		{
			// With an id, no search is done and the caller's optimistLock is placed on the read
			// row, so the update is checked against the version the caller holds.
			pServBack = CenopeCeiServBack.read(header.getConn(), idServBack);
			pServBack.setOptimistLock(optimistLock);
		}
		else 
		{
			// First lookup: exact match on name and key.
			String sWhere = "NOM_SERV = '" + escapeSql(nomServ) + "' AND KEY = '" + escapeSql(key) + "'";
			Vector vServBack = CenopeCeiServBack.search(header.getConn(), sWhere, null);
			if ( !vServBack.isEmpty() ) {
				pServBack = (CenopeCeiServBack) vServBack.get(0);
			}
			else {
				// The looser search is skipped for _NOM_SERV_CON, leaving vServBack empty so a new
				// row is created; nomServ must not be null here because equals is called on it.
				if (!nomServ.equals(CenOpeCeiProCalHelper._NOM_SERV_CON) ) {
					sWhere = "NOM_SERV = '" + escapeSql(nomServ) + "'" ;
					// Each filter also accepts NULL in the column, so a row with
					// ID_SECUENCIAL_ELEMENTOS 7 or NULL matches an idSecuencialElementos of 7.
					if ( idSecuencialElementos != null ) 
						sWhere = sWhere + " AND (ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos + " OR ID_SECUENCIAL_ELEMENTOS IS NULL)";
					if ( codAgreFis != null ) 
						sWhere = sWhere + " AND (COD_AGRE_FIS = '" + escapeSql(codAgreFis) + "' OR COD_AGRE_FIS IS NULL)";
					// Dates are compared only by calendar day on both sides, so two timestamps on
					// the same day at different hours match.
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					String sFecPerOcuFormatted = null; 
					if ( tsFecIniPerOcuTS != null ) {
						sFecPerOcuFormatted = formatter.format(tsFecIniPerOcuTS);
						sWhere = sWhere + " AND (TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD') = '" + sFecPerOcuFormatted + "' OR FEC_INI_PER_OCU_TS IS NULL)";						
					}
					if ( tsFecFinPerOcuTS != null ) {
						sFecPerOcuFormatted = formatter.format(tsFecFinPerOcuTS);
						sWhere = sWhere + " AND (TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD') = '" + sFecPerOcuFormatted + "' OR FEC_FIN_PER_OCU_TS IS NULL)";												
					}
					vServBack = CenopeCeiServBack.search(header.getConn(), sWhere, null);
				}
				// Takes the first row returned; search gets null as its third argument, so the
				// shown code sets no preference among several matches.
				if ( !vServBack.isEmpty() ) {
					pServBack = (CenopeCeiServBack) vServBack.get(0);
				} else {
					bNew = true;
					pServBack = new CenopeCeiServBack();
					// The new id is assigned before the fields are filled, ahead of the insert.
					pServBack.newId(header.getConn());
					pServBack.setNomServ(nomServ);
				}
			}
		}
		
		// The key is always overwritten, so a row reused through the looser name match takes on
		// the caller's key.
		pServBack.setKey(key);
		// Three states: true writes the activated flag value, false the deactivated one, and null
		// clears the column.
		if ( flgCommit != null ) {
			if ( flgCommit.booleanValue())
				pServBack.setFlgCommit(CenCeiShared.getValorFlagActivado());
			else 
				pServBack.setFlgCommit(CenCeiShared.getValorFlagDesactivado());
		} else pServBack.setNullFlgCommit();
		
		// A null IP is replaced by the address getIPAddress returns for this header, so the column
		// is never cleared this way.
		if ( iPServidor == null ) {
			pServBack.setIpServidor(CenOpeCeiProCalHelper.getIPAddress(header));
		} else pServBack.setIpServidor(iPServidor);
		
		if ( idSecuencialElementos == null ) {
			pServBack.setNullIdSecuencialElementos();
		} else pServBack.setIdSecuencialElementos(idSecuencialElementos);
		
		if ( codAgreFis == null ) {
			pServBack.setNullCodAgreFis();
		} else pServBack.setCodAgreFis(codAgreFis);
		
		if ( tsFecIniPerOcuTS == null ) {
			pServBack.setNullFecIniPerOcuTs();
		} else pServBack.setFecIniPerOcuTs(tsFecIniPerOcuTS);
		
		if ( tsFecFinPerOcuTS == null ) {
			pServBack.setNullFecFinPerOcuTs();
		} else pServBack.setFecFinPerOcuTs(tsFecFinPerOcuTS);
		
		// A null occupation timestamp is replaced by dFecHorAct converted to a Timestamp.
		if ( tsFecHorActOcuTS == null ) {
			pServBack.setFecHorActOcuTs( new Timestamp(dFecHorAct.getTime()) );
		} else pServBack.setFecHorActOcuTs(tsFecHorActOcuTS);
		
		// Audit fields are written on both insert and update: date, user id from the header and
		// this fixed program name.
		pServBack.setFecHorActExtended( dFecHorAct );
		pServBack.setCodUsuarioAct( String.valueOf( header.getUser().getId() ) );
    	pServBack.setProgramaAct("com.cydenex.ocen.domain.CenOpeCeiServBackAction");
    	
		if ( bNew )	{
			// The creation date is set only for new rows, so updates keep the original creation
			// date.
			pServBack.setFecHorCreacionExtended( dFecHorAct );
			pServBack.insert(header.getConn());
			header.getLog().trace(
					"insertUpdateServBack: SE HA INSERTADO NOM_SERV = " + nomServ + ", KEY = " + key +
					", IP_SERVIDOR = "  + pServBack.getIpServidor() + ", FEC_INI_PER_OCU_TS = " + pServBack.getFecIniPerOcuTs() +
					", FEC_HOR_ACT_OCU_TS = " + pServBack.getFecHorActOcuTs() +
					" Y FEC_HOR_ACT = " + pServBack.getFecHorAct() );			
		}
		else {
			pServBack.update(header.getConn());
			header.getLog().trace(
					"insertUpdateServBack: SE HA MODIFICADO NOM_SERV = " + nomServ + ", KEY = " + key +
					", IP_SERVIDOR = "  + pServBack.getIpServidor() + ", FEC_INI_PER_OCU_TS = " + pServBack.getFecIniPerOcuTs() +
					", FEC_HOR_ACT_OCU_TS = " + pServBack.getFecHorActOcuTs() +
					" Y FEC_HOR_ACT = " + pServBack.getFecHorAct() );									
		}
	}

	/**
	 * Returns true when a row matches name and key and its flag is null or activated; for example
	 * a row with FLG_COMMIT null gives true, while no row or a deactivated flag gives false.
	 */
	public static boolean isCommitable(CenOpeRqHeaderData header, String nomServ, String key) 
	throws CenBusinessRuleException
	{
		boolean bCommit = false;
		String sWhere = "NOM_SERV = '" + escapeSql(nomServ) + "' AND KEY = '" + escapeSql(key) + "'";
		try {
			Vector vServBack = CenopeCeiServBack.search(header.getConn(), sWhere, null);
			if ( !vServBack.isEmpty() ) {
				CenopeCeiServBack pServBack = ( CenopeCeiServBack )vServBack.get(0);
				bCommit = ( pServBack.isNullFlgCommit() || pServBack.getFlgCommit().equals( CenCeiShared.getValorFlagActivado() ) );					
			}
			return bCommit;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String strKEY = "ErrorWhileOperatingDatabase";
			// The message comes from the header's error bundle, not the ExecuteObject, since this
			// static method has only the header.
			String strMESSAGE = String_helper.format( header.getErrBundle().getString(strKEY), e.getMessage(), new Integer( 0 ));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKEY, strMESSAGE); 
		}
	}	
	
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 */
	private static String escapeSql(String value) {
		// Returns null for null input, which the callers concatenate into the filter as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/** Constante para definir el valor correspondiente al parametro de entrada		*/
	private static final int _INPUT = 0;	
	/** Codigo de recuperacion para esta aplicacion									*/
	private static final int _ERROR_BUSINESS_CODE = -100;	
}
