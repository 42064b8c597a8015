package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccHelper {
	
	private static int year;
	private static int month;
	private static Log logInstance = Log.getInstance();


	
	
	/**
	 * 
	 * Crea la estructura de datos del cambio de estado de un Permiso de Trabajo a partir
	 * de la peticion, incluyendo condiciones con equipos, genericos e indisponibilidades
	 * 
	 * @param rqCambioEstado contiene los datos del cambio de estado
	 * @param rqCondiEquiposlist contiene la lista de condiciones con equipos
	 * @param rqCambioEstadoData estructura para almacenar los datos de entrada del cambio de estado
	 * @param rqIndisp lista de indisponibilidades asociadas
	 * @param headerReq contiene los parametros de control de al conexion
	 * @throws InvalidRequest
	 */
public static void createDataStructureFromRequest(ICenOpePtccCambioEstadoRequest.PtccCambioEstado rqCambioEstado, ICenOpePtccCambioEstadoRequest.PtccCambioEstadoCondiEquiposList rqCondiEquiposlist, CenOpePtccCambioEstadoData rqCambioEstadoData, ICenOpePtccCambioEstadoRequest.Indisponibilidades rqIndisp, CenOpeRqHeaderData headerReq) throws InvalidRequest{

        ICenOpePtccCambioEstadoRequest.PtccCambioEstado.Genericos rqGenericos = null;
        ICenOpePtccCambioEstadoRequest.PtccCambioEstado.Genericos.PtGenerico rqPtGenerico = null;
        CenOpePtccCambioEstadoData.PtGenerico ptGenerico = null;

        rqCambioEstadoData.setIdPermTrabajo(rqCambioEstado.getIdPermTrabajo());
        rqCambioEstadoData.setIdEstado(rqCambioEstado.getIdEstado());
        rqCambioEstadoData.setFechaCambio(rqCambioEstado.getFechaCambio());
        rqCambioEstadoData.setCodUsuCambio(rqCambioEstado.getCodUsuCambio());
        rqCambioEstadoData.setComentario(rqCambioEstado.getComentario());
        rqCambioEstadoData.setAutorizElectr(rqCambioEstado.getAutorizElectr());
        rqCambioEstadoData.setDesEjecutor(rqCambioEstado.getDesEjecutor());
        if (rqCambioEstado.existsIndUserValidation()) {
            rqCambioEstadoData.setUserValidation(rqCambioEstado.getIndUserValidation());
        } else {
            // When the request carries no user-validation flag, 0 is stored explicitly rather than
            // leaving the previous value.
            rqCambioEstadoData.setUserValidation(0l);
        }
        rqCambioEstadoData.setOptimistLock(rqCambioEstado.getOptimistLock());
        rqCambioEstadoData.setMediciones(rqCondiEquiposlist.getMediciones());
        rqCambioEstadoData.setObservaciones(rqCondiEquiposlist.getObservaciones());
        rqCambioEstadoData.setOtros(rqCondiEquiposlist.getOtros());
        rqCambioEstadoData.setHeader(headerReq);
        if (rqCondiEquiposlist != null && rqCondiEquiposlist.getPtccCambioEstadoCondiEquipoCount() > 0) {
            CenOpePtccCambioEstadoData.PtccCambioEstadoCondiEquipo condiEquipoData = null;

            for (int i = 0; i < rqCondiEquiposlist.getPtccCambioEstadoCondiEquipoCount(); i++) {
                // The condition entries are inner-class instances created through
                // rqCambioEstadoData, so they belong to that instance. An empty or null list adds
                // none.
                condiEquipoData = rqCambioEstadoData.new PtccCambioEstadoCondiEquipo();
                condiEquipoData.setEstadoDelRiesgo(rqCondiEquiposlist.getPtccCambioEstadoCondiEquipo(i).getEstadoDelRiesgo());
                condiEquipoData.setIdRiesgo(rqCondiEquiposlist.getPtccCambioEstadoCondiEquipo(i).getIdRiesgo());
                rqCambioEstadoData.addPtccCambioEstadoCondiEquipo(condiEquipoData);
            }
        }
        // Each optional identifier is copied only when the request marks it present and it is
        // non-null. Otherwise the target keeps whatever value it already held, because this method
        // never resets rqCambioEstadoData.
        if (rqCambioEstado.existsIdBuzonOld() && rqCambioEstado.getIdBuzonOld() != null) {
            rqCambioEstadoData.setIdBuzonOld(rqCambioEstado.getIdBuzonOld());
        }
        if (rqCambioEstado.existsIdLlaveAutOld() && rqCambioEstado.getIdLlaveAutOld() != null) {
            rqCambioEstadoData.setIdLlaveAutOld(rqCambioEstado.getIdLlaveAutOld());
        }
        if (rqCambioEstado.existsIdLlaveEjecOld() && rqCambioEstado.getIdLlaveEjecOld() != null) {
            rqCambioEstadoData.setIdLlaveEjecOld(rqCambioEstado.getIdLlaveEjecOld());
        }
        if (rqCambioEstado.existsIdBuzon() && rqCambioEstado.getIdBuzon() != null) {
            rqCambioEstadoData.setIdBuzon(rqCambioEstado.getIdBuzon());
        }
        if (rqCambioEstado.existsIdLlaveAut() && rqCambioEstado.getIdLlaveAut() != null) {
            rqCambioEstadoData.setIdLlaveAut(rqCambioEstado.getIdLlaveAut());
        }
        if (rqCambioEstado.existsIdLlaveEjec() && rqCambioEstado.getIdLlaveEjec() != null) {
            rqCambioEstadoData.setIdLlaveEjec(rqCambioEstado.getIdLlaveEjec());
        }
        if (rqCambioEstado.existsLlaveAutMan() && rqCambioEstado.getLlaveAutMan() != null) {
            rqCambioEstadoData.setLlaveAutMan(rqCambioEstado.getLlaveAutMan());
        }
        if (rqCambioEstado.existsLlaveEjecMan() && rqCambioEstado.getLlaveEjecMan() != null) {
            rqCambioEstadoData.setLlaveEjecMan(rqCambioEstado.getLlaveEjecMan());
        }
        // Each generic entry is added even when none of its optional fields were set, so the
        // output has one PtGenerico per request entry.
        if (rqCambioEstado.existsGenericos() && rqCambioEstado.getGenericos() != null) {
            rqGenericos = rqCambioEstado.getGenericos();
            for (int i = 0; i < rqGenericos.getPtGenericoCount(); i++) {
                rqPtGenerico = rqGenericos.getPtGenerico(i);
                ptGenerico = rqCambioEstadoData.new PtGenerico();
                if (rqPtGenerico.existsIdBuzonGen() && rqPtGenerico.getIdBuzonGen() != null) {
                    ptGenerico.setIdBuzonGen(rqPtGenerico.getIdBuzonGen());
                }
                if (rqPtGenerico.existsIdLlaveGen() && rqPtGenerico.getIdLlaveGen() != null) {
                    ptGenerico.setIdLlaveGen(rqPtGenerico.getIdLlaveGen());
                }
                if (rqPtGenerico.existsIdLlaveGenOld() && rqPtGenerico.getIdLlaveGenOld() != null) {
                    ptGenerico.setIdLlaveGenOld(rqPtGenerico.getIdLlaveGenOld());
                }
                if (rqPtGenerico.existsLlaveGenMan() && rqPtGenerico.getLlaveGenMan() != null) {
                    ptGenerico.setLlaveGenMan(rqPtGenerico.getLlaveGenMan());
                }
                if (rqPtGenerico.existsIdBuzonPt() && rqPtGenerico.getIdBuzonPt() != null) {
                    ptGenerico.setIdBuzonPt(rqPtGenerico.getIdBuzonPt());
                }
                if (rqPtGenerico.existsIdPtGen() && rqPtGenerico.getIdPtGen() != null) {
                    ptGenerico.setIdPtGen(rqPtGenerico.getIdPtGen());
                }
                rqCambioEstadoData.addPtGenerico(ptGenerico);
            }
        }
        // ModMobile is checked only for presence, not for null, unlike the other optional fields.
        if (rqCambioEstado.existsModMobile()) {
            rqCambioEstadoData.setModMobile(rqCambioEstado.getModMobile());
        }

        if (rqIndisp != null && rqIndisp.getIndispCount() > 0) {
            CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp indispData = null;
            CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp.PtccCambioEstadoIndispTramo tramoData = null;
            ICenOpePtccCambioEstadoRequest.Indisponibilidades.Indisp indisp = null;
            ICenOpePtccCambioEstadoRequest.Indisponibilidades.Indisp.ListaTramos listaTramos = null;
            ICenOpePtccCambioEstadoRequest.Indisponibilidades.Indisp.ListaTramos.Tramo tramo = null;

            for (int i = 0; i < rqIndisp.getIndispCount(); i++) {
                indisp = rqIndisp.getIndisp(i);
                indispData = rqCambioEstadoData.new PtccCambioEstadoIndisp();
                // The entity id is copied unconditionally, while type, end date and optimistic
                // lock are set only when present. Absent fields keep the defaults of a new
                // PtccCambioEstadoIndisp.
                indispData.setIdEntidad(rqIndisp.getIndisp(i).getIdEntidad());
                if (indisp.existsTipoEntidad() && indisp.getTipoEntidad() != null) {
                    indispData.setTipoEntidad(indisp.getTipoEntidad());
                }
                if (indisp.existsFechaFinEjecucion() && indisp.getFechaFinEjecucion() != null) {
                    indispData.setFechaFin(indisp.getFechaFinEjecucion());
                }
                if (indisp.existsOptimistLock()) {
                    indispData.setOptimistLock(indisp.getOptimistLock());
                }
                if (indisp.existsListaTramos() && indisp.getListaTramos() != null) {
                    listaTramos = indisp.getListaTramos();
                    // Each segment copies id and optimistic lock unconditionally. A missing or
                    // empty segment list leaves the unavailability with no segments.
                    for (int j = 0; j < listaTramos.getTramoCount(); j++) {
                        tramo = listaTramos.getTramo(j);
                        tramoData = indispData.new PtccCambioEstadoIndispTramo();
                        tramoData.setId(tramo.getId());
                        tramoData.setOptimistLock(tramo.getOptimistLock());
                        indispData.addPtccCambioEstadoIndispTramo(tramoData);
                    }
                }
                rqCambioEstadoData.addPtccCambioEstadoIndisp(indispData);
            }
        }
    }
	
	
	/**
	 * 
	 * Obtiene el codigo de un permiso de trabajo
	 * 
	 * @param header contiene los parametros de control de al conexion
	 * @param sCodNodoAsociado codigo del nodo asociado
	 * @param lTipoPT identificador del tipo de permiso
	 * @param bCodIndep indica si es un PT independiente o no
	 * @param sPrefijo prefijo del tipo de permiso
	 * @param errorBundle mensajes asociados a errores
	 * @return codigo asociado al permiso de trabajo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static String getCodPT(CenOpeRqHeaderData header,
			String sCodNodoAsociado, long lTipoPT, boolean bCodIndep,
			String sPrefijo,ResourceBundle errorBundle)
	throws BusinessRuleException, SQLException
	{
		/* Declaracion de variables*/
		Calendar            calendario = Calendar.getInstance();
		GcqsQuerySystem     querySystem = null;
		ResultSet 					rs = null;
		String sMethodName = "", sQuery = "";
		// numSecuencia starts at "00001", so if the sequence query returns no row or no matching
		// result, the increment below yields "00002". sCodFuncional stays empty when no functional
		// code is found, and that empty value is then passed to the sequence query and placed in
		// the code.
		String sCodFuncional = "", numSecuencia = "00001";

		// The year used in the sequence query arguments and in the returned code comes from this
		// Calendar as created at call time. It is stored in a static field shared by all calls.
		year = calendario.get(Calendar.YEAR);
		month = (calendario.get(Calendar.MONTH) ) + 1;

		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);

		try 
		{
			/* Consultar codigo funcional de la filial */
			java.util.Date fecActual =new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());			
			calendario.setTime(fecActual);

			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArguments.addElement(vArgumentsForQuery);

			sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			// Only the first entry of the results is examined. It is expected to be a Vector
			// holding the query name at index 0 and a ResultSet at index 1. If the name differs or
			// the ResultSet is null, sCodFuncional keeps its empty default.
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL"))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){
			    		sCodFuncional = rs.getString("COD_FUNCIONAL");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            // Query-system and SQL failures are logged and rethrown as BusinessRuleException with
            // code -100 and the ErrorWhileOperatingDatabase message. errorBundle must be a
            // CenOpeResourceBundle, or the cast throws ClassCastException.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			// Statements are closed whether the query succeeded or threw. The ResultSet is closed
			// only on the success path above.
			if (querySystem != null)
				querySystem.closeStatements();
		}


		vArguments = new Vector(1);
		vArgumentsForQuery = new Vector(2);
		rs = null;
		// The independent and dependent branches send different argument lists. Independent sends
		// year, type, prefix and functional code; dependent sends year, node and functional code.
		// The order must match what each named query expects, and sQuery must match the name the
		// query system reports back, or the result is ignored.
		if (bCodIndep)
		{
			/* Indep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(Long.toString(lTipoPT));
			vArgumentsForQuery.addElement(sPrefijo);
			vArgumentsForQuery.addElement(sCodFuncional);

			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_INDEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_INDEPENDIENTE";

		}else {
			/* Dep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArgumentsForQuery.addElement(sCodFuncional);

			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_DEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_DEPENDIENTE";
		}

		vArguments.addElement(vArgumentsForQuery);
		// This block catches only GcqsQuerySystemException, so a SQLException from reading the
		// sequence propagates to the caller as declared.
		try {
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals(sQuery))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){

			    		numSecuencia = rs.getString("COD_PERM_TRABAJO");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			if (querySystem != null)
				querySystem.closeStatements();
		}

		try {
			/* Incrementar el nro. de secuencia */
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			/* Completar la secuencia con 0 si no tiene la longitud suficiente */
			int longitudSecuencia = numSecuencia.length();
			if (longitudSecuencia < 5)
			{
				for (int i=0; i<(5-longitudSecuencia);i++)
				{
					numSecuencia = '0' + numSecuencia;
				}
			}
		} catch (NumberFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneratingCode"), -100L);
		}
		// The returned code is prefix, functional code, a dash, the padded sequence, a dash and
		// the year, with no separator between prefix and functional code. For example, prefix P,
		// functional code F and sequence 00042 give "PF-00042-" followed by the year.
		return  sPrefijo + sCodFuncional + '-' + numSecuencia + '-' + year;
	}
	
	/**
	 * Obtiene el codigo de un permiso de trabajo que es del tipo HRO
	 * 
	 * @param header contiene los parametros de control de al conexion
	 * @param sCodNodoAsociado codigo del nodo asoaciados
	 * @param lTipoPT identificador del tipo de permiso
	 * @param bCodIndep inidca si es un PT independiente o no
	 * @param errorBundle mensajes asociados a errores
	 * @return codigo pt
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static String getCodHroPT(CenOpeRqHeaderData header,
			String sCodNodoAsociado, long lTipoPT, boolean bCodIndep, ResourceBundle errorBundle)
	throws BusinessRuleException, SQLException
	{
		/* Declaracion de variables*/
		Calendar            calendario = Calendar.getInstance();
		GcqsQuerySystem     querySystem = null;
		ResultSet 					rs = null;
		String sMethodName = "", sQuery = "";
		String sCodFuncional = "", numSecuencia = "00001";

		year = calendario.get(Calendar.YEAR);
		month = (calendario.get(Calendar.MONTH) ) + 1;

		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);
		
		String sCodHro = CenOpeShared.getOpeHighRiskOperationCode();
		
		try 
		{
			/* Consultar codigo funcional de la filial */
			java.util.Date fecActual =new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
			calendario.setTime(fecActual);
			
			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArguments.addElement(vArgumentsForQuery);

			sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL"))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){
			    		sCodFuncional = rs.getString("COD_FUNCIONAL");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}finally {
			if (querySystem != null)
				querySystem.closeStatements();
		}


		vArguments = new Vector(1);
		vArgumentsForQuery = new Vector(2);
		rs = null;
		if (bCodIndep)
		{
			/* Indep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(Long.toString(lTipoPT));
			vArgumentsForQuery.addElement(sCodFuncional);

			// Unlike getCodPT, the independent HRO sequence query takes no prefix, only year, type
			// and functional code.
			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_HRO_INDEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_HRO_INDEPENDIENTE";

		}else {
			/* Dep*/
			vArgumentsForQuery.addElement(Integer.toString(year));
			vArgumentsForQuery.addElement(sCodNodoAsociado);
			vArgumentsForQuery.addElement(sCodFuncional);

			sMethodName = "CENOPE_MET_PT_SEC_CODIGO_HRO_DEPENDIENTE";
			sQuery = "CENOPE_QRY_PT_SEC_CODIGO_HRO_DEPENDIENTE";
		}

		vArguments.addElement(vArgumentsForQuery);
		try {
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			if (vResults.size() > 0)
			{
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String)vAux.elementAt(0);
				if (nameQuery.equals(sQuery))
				{
				  if (vAux.elementAt(1)!=null)
				  {
			    	/* Recuperar datos resultado */
			    	rs = (ResultSet) vAux.elementAt(1);
			    	if(rs.next()){

			    		// The HRO sequence is read from column COD_HRO, not COD_PERM_TRABAJO, and
			    		// is then incremented and padded the same way.
			    		numSecuencia = rs.getString("COD_HRO");
			    	}
			    	if (rs!= null) rs.close();
				  }
				}
			}

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            Object[] errores =		 {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			if (querySystem != null)
				querySystem.closeStatements();
		}

		try {
			/* Incrementar el nro. de secuencia */
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			/* Completar la secuencia con 0 si no tiene la longitud suficiente */
			int longitudSecuencia = numSecuencia.length();
			if (longitudSecuencia < 5)
			{
				for (int i=0; i<(5-longitudSecuencia);i++)
				{
					numSecuencia = '0' + numSecuencia;
				}
			}

		} catch (NumberFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneratingCode"), -100L);
		}

		// The HRO code has no prefix and puts the HRO operation code between the functional code
		// and the sequence. For example, functional code F, HRO code H and sequence 00042 give
		// "F-H-00042-" followed by the year.
		return  sCodFuncional + '-' + sCodHro + '-' + numSecuencia + '-' + year;
	}
	
	
	
	/**
	 * 
	 * Determina si un permiso es de tipo Maximo
	 * 
	 * @param lIdPT identificador del permiso
	 * @param header parametros de conexion
	 * @return true si el historico del permiso tiene el tipo PTA
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static boolean isTypeMaximo(
			long lIdPT,
			CenOpeRqHeaderData header)
	throws CenBusinessRuleException, SQLException{
		
		boolean booReturn = false;
		String strWhere = "";
		List listHcoPT = null;
		
		// The filter matches history rows of this permit whose type equals the PTA type from
		// CenOpeShared. A single matching row is enough to return true, and an empty result
		// returns false.
		strWhere = "ID_PERM_TRABAJO = " + lIdPT + " AND ID_PTCC_TIPO = " + CenOpeShared.getWpPtaType();
		listHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), strWhere, "");
		if (!listHcoPT.isEmpty()){
			booReturn = true;
		}
		
		return booReturn;
		
	}
	
}
