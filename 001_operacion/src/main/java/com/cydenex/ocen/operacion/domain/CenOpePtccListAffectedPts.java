package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPruebas;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAffectedPtwsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAffectedPtwsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccAffectedPtwsResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * CenOpePtccListAffectedPts
 * Clase que implementa el servicio para consultar PTWs afectados.
 */
public class CenOpePtccListAffectedPts extends CenOpeStandardService {

	private static final String INVALIDXMLFORMAT = "InvalidXMLFormat";

    
    /**
     * Initial Hash
     */
    private static
    Hashtable hsListPtws = new Hashtable();
    
    /**
     * Represent the object.
     * @return String
     */
    public String toString()
    {
      return ObjectAnalyzer.toString(this, false, true);
    }
    
	/**
	 * Direccion de los componentes relacionados con la regla de negocio presente.
	 * executeBusiness en CenOpeStandardService
	 * @param object objeto de ejecucion
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

		executeBusinessImpl(object);
	}
    
	/**
	 * Obtiene los PTWs afectados por el PTCC
	 * @param object objeto de ejecucion
	 */    
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
    {
      CenOpePtccAffectedPtwsRequestDOMImpl rq = (CenOpePtccAffectedPtwsRequestDOMImpl)object.getRequest();
      ICenOpePtccAffectedPtwsResult result = null;

      // The map is static and keyed by permit id; it is replaced on each call so entries from an
      // earlier request never reach this result.
      hsListPtws = new Hashtable();
      long lIdPermTrabajo = 0;

      try
      {
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),  object.getConnection());
        //Instanciamos el objeto Result
        result = new CenOpePtccAffectedPtwsResultDOMImpl();

        //Checks mandatory fields
        rq.validateMandatoryFields();
        
        //Obtenemos el id del Permiso de Trabajo
        lIdPermTrabajo = rq.getPtcc().getIdPermTrabajo();        

		////////////////////////////////////////////////////////////////////////////////////
		//executeQuery: Obtiene los PTW afectados. IC, KKS concurrentes y OPs concurrentes//
		////////////////////////////////////////////////////////////////////////////////////
		List vecQS = executeQuery(header,lIdPermTrabajo);

		//Obtiene los Ics implicados
		getICsAffected(header,lIdPermTrabajo,(List) vecQS.get(0));

		//Obtiene los PTWs implicados para instalación
		getWPsAffected(header,lIdPermTrabajo,(List) vecQS.get(1));
		
		//Obtiene los PTWs concurrentes para AREA-KKS
		getPTsConcuKKS((List) vecQS.get(2));
       
		//Sacamos la informacion de la tabla
		for(Enumeration e = hsListPtws.elements(); e.hasMoreElements();) {
			// Hashtable enumeration has no defined order, so permits reach the result in no
			// particular sequence, with at most one per id.
			Object[] objData = (Object[])e.nextElement();
			result.addPtcc(insertObjecResult(objData));
		}
		object.setBusinessObject(result);
      }
      catch(BusinessRuleException e)
      {
        //Transformamos la excepcion en una del tipo adecuado.
        throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
      }
      catch(InvalidRequest e)
    {
      String strKey = INVALIDXMLFORMAT;
      String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
    }
    catch(MissingMandatoryFieldException e)
    {
      String strKey = INVALIDXMLFORMAT;
      String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
    }
    catch(InvalidValueFormatException e)
    {
      String strKey = INVALIDXMLFORMAT;
      String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
    }
      catch(InvalidResult e)
    {
      String strKey = INVALIDXMLFORMAT;
      String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
    }
      catch(SQLException e)
      {
	  Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
        String key = "ErrorWhileOperatingDatabase";
        String message= object.getBundleValue(key);
        // The rollback in finally still runs before the converted exception leaves.
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);
      }
      finally
      {
        //Hacemos un ROLLBACK
        try
      {
            // The rollback runs on every exit, success included, so nothing done on this
            // connection during the query is kept.
            if(object.getConnection() != null) object.getConnection().rollback();
      } catch(SQLException e)
    {
	  Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
        String key = "ErrorWhileOperatingDatabase";
        String message= object.getBundleValue(key);
        Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);
      }
      }
    }
    
	/**
	 * Se encarga de ejecutar la Query PL/SQL de PTCC
	 * @param header cabecera de la operacion
	 * @return se devuelve las consultas realizadas
	 */
	private List executeQuery(CenOpeRqHeaderData header, long lIdPermTrabajo) throws CenBusinessRuleException, SQLException {
		Object[][] obQueryValue = null;
		String strMethodName = null;
		List vecQS = null;
		String[] sEstado = null;

		//Obtenemos un permiso de Trabajo en funcion del Id
		CenopePtccPermTrabajo pPermTrabajo = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);

		//Rellenamos la primera query
		strMethodName = "CENOPE_MET_PTCC_GET_LIST_PTW_AND_ICS_AFFECTED";
		obQueryValue = new Object[3][1];

		obQueryValue[0][0] = new Long(lIdPermTrabajo);
		obQueryValue[1][0] = new Long(lIdPermTrabajo);
		// The third query takes two parameters, so its one-element row is replaced by a
		// two-element one: the permit id and an array of state ids.
		obQueryValue[2] = new Object[2];				// Id del permiso y estados
		obQueryValue[2][0] = new Long(lIdPermTrabajo);
		// An authorised permit is checked against permits in force or suspended; one in force or
		// in deposit is checked only against suspended ones.
		if (pPermTrabajo.getIdEstado() == CenOpeShared.getOpeEstadoPtccAutorizado()) {
			sEstado = new String[2];
			sEstado[0] = String.valueOf(CenOpeShared.getOpeEstadoPtccEnVigor());
			sEstado[1] = String.valueOf(CenOpeShared.getOpeEstadoPtccEnSuspendido());
 			obQueryValue[2][1] = sEstado;
		} else if (pPermTrabajo.getIdEstado() == CenOpeShared.getOpeEstadoPtccEnVigor() ||
				pPermTrabajo.getIdEstado() == CenOpeShared.getOpeEstadoPtccDeposito()) {
			sEstado = new String[1];
			sEstado[0] = String.valueOf(CenOpeShared.getOpeEstadoPtccEnSuspendido());
			obQueryValue[2][1] = sEstado;
		} else {
			//No debe ejecutar la query, por tanto se manda 0 para la consulta
			sEstado = new String[1];
			sEstado[0] = "0";
			obQueryValue[2][1] = sEstado;
		}
		

		//Ejecutamos la consulta
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);

		//Comprobamos si se ha recuperado algo
		if (vecQS == null){
			// A null result is only logged here; the caller reads indexes 0 to 2 directly.
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
		}
		return vecQS;
	}
    
	/**
	 * Se encarga de insertar los datos de los permisos a los objetos del resultado
	 * @param objData datos objeto del resultado
	 * @return Devuelve la información del objeto
	 */
	private static ICenOpePtccAffectedPtwsResult.Ptcc insertObjecResult(Object[] objData) throws InvalidResult {
		ICenOpePtccAffectedPtwsResult.Ptcc rsPtcc = new ICenOpePtccAffectedPtwsResult.Ptcc();

		// Column 0 must hold a numeric permit id; a null or non-numeric value throws before any
		// field is set.
		rsPtcc.setIdPermTrabajo(new Long(objData[0].toString()).longValue());
		if (objData[1] != null) {
			rsPtcc.setCodPermTrabajo(objData[1].toString());
		}
		if (objData[2] != null) {
			rsPtcc.setItemElemento(objData[2].toString());
		}
		if (objData[3] != null) {
			rsPtcc.setNumOt(objData[3].toString());
		}
		if (objData[4] != null) {
			rsPtcc.setCodNodoAsociado(objData[4].toString());
		}
		if (objData[5] != null) {
			rsPtcc.setInstalacion(objData[5].toString());
		}
		if (objData[6] != null) {
			rsPtcc.setCodElemento(objData[6].toString());
		}
		if (objData[7] != null) {
			rsPtcc.setCodElementoArea(objData[7].toString());
		}
		if (objData[8] != null) {
			rsPtcc.setElemento(objData[8].toString());
		}
		if (objData[9] != null) {
			rsPtcc.setDesTipoPtcc(objData[9].toString());
		}
		if (objData[10] != null) {
			rsPtcc.setIdEstado(objData[10].toString());
		}
		if (objData[11] != null) {
			rsPtcc.setEstado(objData[11].toString());
		}
		// Columns 12, 18, 20 and 26 are not mapped, but the row must still hold at least 28
		// entries or an index past its end throws.
		if (objData[13] != null) {
			rsPtcc.setFecHorSolicitudTs(objData[13].toString());
		}
		if (objData[14] != null) {
			rsPtcc.setFecHorEjecucion(objData[14].toString());
		}
        if (objData[15] != null) {
        	rsPtcc.setCodEjecutor(objData[15].toString());
        }
		if (objData[16] != null) {
			rsPtcc.setDesEjecutor(objData[16].toString());
		}
		if (objData[17] != null) {
			rsPtcc.setDesSolicitante(objData[17].toString());
		}
		if (objData[19] != null) {
			rsPtcc.setAlcance(objData[19].toString());
		}
		if (objData[21] != null) {
			rsPtcc.setFecHorAutorizacionTs(objData[21].toString());
		}
		if (objData[22] != null){
			// The PTCC type is parsed as a long; a non-numeric value throws NumberFormatException.
			rsPtcc.setIdPtccTipo(Long.valueOf(objData[22].toString()).longValue());
		}
		if (objData[23] != null){
			rsPtcc.setFecHorAprobacion(objData[23].toString());
		}
		if (objData[24] != null){
			rsPtcc.setFecHoraCurso(objData[24].toString());
		}
		if (objData[25] != null){
			rsPtcc.setFecFinAcordada(objData[25].toString());
		}
		if (objData[27] != null){
			rsPtcc.setFecCierrePrevTs(objData[27].toString());
		}
		return rsPtcc;
	}
    
	/**
	 * Recoge el objeto que contiene la informacion que resulta de la ejecucion.
	 * @param object objeto de ejecucion
	 * @return Devuelve la informacion del objeto Result
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
    
		return result;
    }
    
	/**
	* Añade a la lista los permisos afectados por ICs que tienen alguna prueba activa
	* @param header cabecera de la peticion
	* @param lIdPermTbjo id del permiso de trabajo consultado
	* @param lData permisos afectados a nivel de IC
	*/
	public static void getICsAffected(CenOpeRqHeaderData header, long lIdPermTbjo, List lData) throws CenBusinessRuleException, SQLException {
		long lIdPermTrabajo = 0;
		Iterator iteListPts = lData.iterator();
		Object[] objData;
		long lNumPruebasActiva = 0;

		//Iteramos todos los permisos afectados por los ICs
		while (iteListPts.hasNext()) {
			objData = (Object[])iteListPts.next();
			lIdPermTrabajo = new Long(objData[0].toString()).longValue();
			
			// One count query runs per affected permit, so the cost grows with the size of the IC
			// list.
			lNumPruebasActiva = CenopePtccPruebas.countByCriteria(header.getConn(), 
									"ID_PERM_TRABAJO = " + lIdPermTrabajo + " AND ACTIVA_PRUEBA = 1");
			// Only permits with at least one active test are kept; IC-affected permits without one
			// are dropped.
			if (lNumPruebasActiva > 0) {
				hsListPtws.put(new Long(lIdPermTrabajo), objData);
			}
			
		}
	}
    
	/**
	* Añade a la lista los permisos afectados a nivel de instalacion
	* @param header cabecera de la peticion
	* @param lIdPermTbjo id del permiso de trabajo consultado
	* @param lData permisos afectados a nivel de instalacion
	*/
	public static void getWPsAffected(CenOpeRqHeaderData header, long lIdPermTbjo, List lData) throws CenBusinessRuleException, SQLException {

		Iterator iteListPts = lData.iterator();
		Object[] objData;
		long lIdPermTrabajo = 0;

		//Iteramos todos los permisos afectados
		while (iteListPts.hasNext()) {
			objData = (Object[])iteListPts.next();
			lIdPermTrabajo = new Long(objData[0].toString()).longValue();
			// Installation-level permits are added with no test check, replacing any IC entry for
			// the same id.
			hsListPtws.put(new Long(lIdPermTrabajo), objData);
		}
	}
	
	/**
	* Añade a la lista los permisos concurrentes para AREA-KKS
	* @param lData permisos concurrentes para AREA-KKS
	*/
	private void getPTsConcuKKS(List lData) {

		long lIdPermTrabajo = 0;
		Iterator iteListPts = lData.iterator();
		Object[] objData;

		//Iteramos todos los permisos concurrentes
		while (iteListPts.hasNext()) {
			objData = (Object[])iteListPts.next();
			lIdPermTrabajo = new Long(objData[0].toString()).longValue();
			// Concurrent AREA-KKS permits are added last, so they replace any earlier entry with
			// the same id.
			hsListPtws.put(new Long(lIdPermTrabajo), objData);
		}

	}

}
