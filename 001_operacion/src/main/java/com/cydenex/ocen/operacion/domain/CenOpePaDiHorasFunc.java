/*
 * Reads operating-hours figures for a generating group's associated nodes from BDI measure
 * readings and returns them as a result document. getHorasFuncionamiento is the entry point: it
 * calls obtenerHorasFuncionamiento to build the data, then obtenerXMLResultado to turn it into the
 * result, and maps checked exceptions to BusinessRuleException. For each node,
 * obtenerHorasFuncionamiento checks the node's measure configuration and builds one request list
 * of daily and external measures. It then hands that list to process, which fetches the readings
 * and sends each one through processMeasure, conceptos, potMaxBrutaGrupo and guardarDatosMedidas
 * into a CenOpePaDiDatosHorasFunc record.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiHorFuncResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiHorFuncResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no instance state. The record classes are non-static inner classes, so their objects are
 * created inside instance methods, and those methods need an instance of this class.
 */
public class CenOpePaDiHorasFunc
{

	// Initial capacity of collections
	private static final int _SIZE = 10;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/* ******************************************** Public Methods ******************************************** */

	/**
	 * Obtiene el numero de horas de funcionamiento de un grupo un dia, un mes y desde el principio
	 * del a&ntilde;o en Horas Equivalentes y Horas de Funcionamiento obteni&eacute;ndolos desde BDI o desde BDD.
	 * @param rq 		Request	
	 * @param conn		Connection
	 * @param errorBundle	ResourceBundle
	 * @param logInstance	Log
	 * @exception InvalidResult
	 * @exception BusinessRuleException 
	 */
	public ResultDOMImpl getHorasFuncionamiento(Request rq, Connection conn,
			ResourceBundle errorBundle, Log logInstance) throws InvalidResult,
			BusinessRuleException, InvalidRequest {
			
		ResultDOMImpl rs;
		rs = new ResultDOMImpl();
		rs.setUser(rq.getUser());
				
		// Each catch below ends in treatAndLaunch, and treatAndLaunch always throws. So the return
		// at the end is reached only after both steps succeed, and rs then holds the built result.
		try
		{
			
			// Obtener Horas Funcionamiento desde BDI o BDD
			Vector vDatos = obtenerHorasFuncionamiento(rq, conn, errorBundle, logInstance);
			
			// Obtener XML Resultado
			rs = obtenerXMLResultado(vDatos, rq.getUser());
					
		}
		catch (InvalidResult e)
		{
			// Each exception type is mapped to a resource-bundle key. The exception's own text
			// goes into the localized message as its argument.
			treatAndLaunch(e, errorBundle, logInstance, "InvalidXMLFormat");
		}
		catch (InvalidRequest e)
		{
			treatAndLaunch(e, errorBundle, logInstance, "InvalidRequestXMLFormat");
		}
		catch (SQLException e)
		{
			treatAndLaunch(e, errorBundle, logInstance, "ErrorWhileOperatingDatabase");
		}
		catch (InvalidValueFormatException e)
		{
			treatAndLaunch(e, errorBundle, logInstance, "InvalidRequestXMLFormat");
		}
		catch (MissingMandatoryFieldException e)
		{
			treatAndLaunch(e, errorBundle, logInstance, "MissingMandatoryFieldInRequestXML");
		}
		catch (GcqsQuerySystemException e)
		{
			treatAndLaunch(e, errorBundle, logInstance, "ErrorWhileOperatingDatabase");
		}
		catch (BusinessRuleException e)
		{
			// A BusinessRuleException from launch already carries a localized message. It is only
			// logged with a timestamp and rethrown unchanged rather than wrapped.
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw e;
		}
		catch (GcgcCorruptedRegisterException e)
		{
			treatAndLaunch(e, errorBundle, logInstance, "ErrorWhileOperatingDatabase");
		}
		
		return rs;
	}
	
	/**
	 * Obtiene el numero de horas de funcionamiento de un grupo un dia, un mes y desde el principio
	 * del a&ntilde;o en Horas Equivalentes y Horas de Funcionamiento.
	 * Obtiene el numero de horas de funcionamiento de un grupo un dia, un mes y desde el principio
	 * del a&ntilde;o en Horas Equivalentes y Horas de Funcionamiento obteni&eacute;ndolos desde BDI o desde BDD.
	 * @param rq 		Request	
	 * @param conn		Connection
	 * @param errorBundle	ResourceBundle
	 * @param logInstance	Log
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException 
	 * @exception MissingMandatoryFieldException
	 * @exception SQLException
	 * @exception BusinessRuleException
	 * @exception GcqsQuerySystemException
	 * @exception GcgcCorruptedRegisterException
	 */
	public Vector obtenerHorasFuncionamiento(Request rq, Connection conn,
			ResourceBundle errorBundle, Log logInstance) throws 
			InvalidRequest, InvalidValueFormatException, 
			MissingMandatoryFieldException, SQLException,
			BusinessRuleException, GcqsQuerySystemException,
			GcgcCorruptedRegisterException
	{

		// A value of 1 in vHorasEq marks a node that also reports equivalent hours. The node-count
		// check also treats the value 0 as a plain operating-hours node.
		long LINTERVALOS = 1;
		int intSize = 0;
		int intCount = 0;
		double dPotMaxBrutaGrupo = 0;
		long lCodMed = 0;
		int iManual = 0;
		int intSizeNodos = 0;
		Timestamp tsFecHorRef = null;
		Calendar cal = Calendar.getInstance();
		String sCodGrupo = "";
		long lNumDias = 0;
		String sFecHorAux = "";
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		String sParamName = "";
		String sNumDias = "";
		String sCodPeriod = "";
		
		// Create new ArrayList
		ArrayList lstMeasuresRequest = new ArrayList(_SIZE);
		
		// Stays null here. process assigns its own local copy from the BDI call, so this variable
		// is never filled.
		ArrayList alMedidas = null;
		// These three tables are created once and reused for every node, so the code-to-name,
		// code-to-parameter and code-to-origin entries build up from node to node.
		Hashtable htCodMed = new Hashtable (_SIZE);
		Hashtable htMedParam = new Hashtable (_SIZE);
		Hashtable htMedOrigen = new Hashtable (_SIZE);
		Vector vecListCodMed = new Vector(_SIZE);
		Vector vListaNodos = new Vector (_SIZE);
		Vector vHorasEq = new Vector (_SIZE);
		Vector vListaNombres = new Vector (_SIZE);
		Vector vListaIds = new Vector (_SIZE);
		Vector vLstTechCharact = new Vector (_SIZE);
		Vector vSalInst = null;
		Vector vDatos = new Vector (_SIZE);
		// Created once, before the node loop. Each node's record is appended to it, and the same
		// instance is added to vDatos once per node. Every element of vDatos is therefore this one
		// list holding all nodes.
		Vector vListaDatos = new Vector (_SIZE);
		Vector vListaConceptos = new Vector (_SIZE);
		
		// Datos Cabecera de la Request
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		
		// Cabecera BDI
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		// The BDI helpers take a CenRqHeaderData, so the five header values are copied across from
		// the operations header.
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		CenBdiSearchElementsData elementData = new CenBdiSearchElementsData();
		CenBdiSearchElementsHelper elementsHelper = new CenBdiSearchElementsHelper();
		CenBdiMeasureReadingsRequestData data = null;
		
		// Get Parameters Data
		CenOpePaDiGeneralRequestDOMImpl paDiHorFuncRq = (CenOpePaDiGeneralRequestDOMImpl) rq;
		// The cast requires the request to be a CenOpePaDiGeneralRequestDOMImpl. Mandatory fields
		// are validated before any getter is read.
		paDiHorFuncRq.validateMandatoryFields();

		// Codigo Grupo
		sCodGrupo = paDiHorFuncRq.getCodGrupo();
		
		// Fecha Referencia
		tsFecHorRef = new Timestamp (paDiHorFuncRq.getFecha().getTime());
		// Formatting to yyyy-MM-dd and parsing back with a zero time part truncates the reference
		// timestamp to midnight. Every request window below starts from that midnight.
		sFecHorAux = dayFormat.format(tsFecHorRef);
		tsFecHorRef = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
		
		CenbdtRefCodParam refCodParam = null;
		
		// Read Number of Days Configuration ...
		sParamName = CenOpePaDiConfigHelper._sConfigNumDays;
		
		// The number of days is configured per module and group.
		sNumDias = CenOpePaDiConfigHelper.findComunParametros(
				header, sParamName,	CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
		
		// A null value aborts with ParametersNotConfig, because launch always throws. A non-null
		// value must be a valid long for parseLong.
		if(sNumDias != null)
			lNumDias = Long.parseLong(sNumDias);
		else
			launch(header, "ParametersNotConfig");
		
		// Head Read Nodes By Measures And Characts
		CenOpePaDiHelper.findCodNodosAsociados(header, "HOR_FUN_D",sCodGrupo, vListaNodos, vHorasEq, vListaNombres);
		// vListaNodos, vHorasEq and vListaNombres are filled in parallel, so index v refers to the
		// same node in all three.
		intSizeNodos = vListaNodos.size();	
			
		for(int v = 0; v < intSizeNodos; v++)
		{
			// The request list is reused, so it is cleared for each node. vListaConceptos is
			// replaced rather than cleared, because the previous node's record still refers to the
			// old vector.
			lstMeasuresRequest.clear();
			vListaConceptos = new Vector (_SIZE);
			// Search Nodes TechCharacteristics
			// if this node is hourEq measure, then get potMaxBrutaGrupo
			if( (((Long)vHorasEq.get(v)).longValue()) == LINTERVALOS)
			{
				// For an equivalent-hours node, BDI is asked for technical characteristic "115" of
				// this single node, using identifier type "3".
				vListaIds = new Vector (_SIZE);
				vLstTechCharact = new Vector (_SIZE);
				vListaIds.add(((Long)vListaNodos.get(v)).toString()); //Set Ids
				vLstTechCharact.add("115"); //Set idCharacts
				elementData.setIdentifType("3"); //Set idType
				elementData.setLstId(vListaIds);
				elementData.setLstGenCharact(new Vector (_SIZE));

				elementData.setLstTechCharact(vLstTechCharact);
				vSalInst = elementsHelper.getCharactsOfElements(bdiHeader, elementData);
							
				// Take PotMaxBruta in Group
				if(vSalInst.size()>4)
				{
					// The element at index 4 of the returned vector is parsed as the group's
					// maximum gross power.
					dPotMaxBrutaGrupo = Double.parseDouble(vSalInst.get(4).toString());
				} // test potMaxBruta > 0
	
				// A zero or negative power aborts with MaxPowerNotFound, since energy readings for
				// this node are later divided by this value.
				if (dPotMaxBrutaGrupo <= 0)
					launch(header, "MaxPowerNotFound");	

			}else
				dPotMaxBrutaGrupo = 0;
	
			// Reads the code of the daily period. Lookups for this node's daily measures use that
			// code.
			refCodParam = CenbdtRefCodParam.read(header.getConn(),
					CenOpePaDiConfigHelper._lCodPerDaily);
			sCodPeriod = refCodParam.getCodigo(); 
			
			if (sCodPeriod == null)
				launch(header, "CodPeriodoNotFound");
			
			// Read Cod Medidas Funcionamiento
			vecListCodMed = new Vector (_SIZE);
			
			// Fills vecListCodMed with measure codes and htCodMed with each code's parameter name.
			// The returned count is kept as the record's manual indicator.
			int iElem = CenOpePaDiHelper.findCodParamMedidasHorFun(header,
					"HOR_FUN_D", sCodGrupo, ((Long)vListaNodos.get(v)).toString(),
					sCodPeriod, tsFecHorRef ,vecListCodMed,	htCodMed);
			iManual = iElem;
				
				// An equivalent-hours node must have exactly 6 daily measure codes and a plain
				// node exactly 3. For example, a node flagged 1 that has 3 codes aborts with
				// MeasurementsNotConfig.
				intSize = vecListCodMed.size();
					
				// IF Node is HourEq   intSize = 6
				// ELSE 			   intSize = 3 (NoHourEq)			
				if( ((((Long)vHorasEq.get(v)).longValue()) == LINTERVALOS
						&& (intSize == 6))
						|| ((((Long)vHorasEq.get(v)).longValue()) == 0
						&& (intSize == 3)) )
				{
					
					for (intCount = 0; intCount < intSize; intCount++)
					{
						lCodMed = ((Long)vecListCodMed.get(intCount)).longValue();
							
						// Set Data for Measures Request
						data = new CenBdiMeasureReadingsRequestData();
						data.initAll();
						data.setMeasureCode(lCodMed);
							
						// The daily-hours measure is requested over lNumDias periods that end on
						// the reference day. For example, with lNumDias = 7 the start moves back 6
						// days, and 7 periods cover the reference day and the six before it.
						if (CenOpePaDiConfigHelper._sHoraFuncDay
									.equals((String)htCodMed.get( new Long(lCodMed)))
							 
							 )
						{
							// Daily hours: lNumDias periods ending on the reference date
							cal.setTime(new Date(tsFecHorRef.getTime()));
							cal.add(Calendar.DAY_OF_MONTH, 
									(int)(-1*(lNumDias-1)));
							data.setIniDate(new Timestamp(cal.getTime().getTime()));
							data.setNumPeriod(lNumDias);
						}
						else
						{
							// Resto de medidas: fecha de referencia directamente
							data.setIniDate(tsFecHorRef);	
							// NumPeriodo 1 Unidad Temporal
							data.setNumPeriod( (long) 1);
						}
						lstMeasuresRequest.add(data);
					}
				}
				else
					launch(header, "MeasurementsNotConfig");
				
				
				//  Read Cod Medidas Funcionamiento Externas
				//  from the reference date to the next day
				
				refCodParam = CenbdtRefCodParam.read(header.getConn(),
						CenOpePaDiConfigHelper._lCodPerSeconds);
				// sCodPeriod is overwritten with the seconds period code. This later value is the
				// one process receives and stores in the record.
				sCodPeriod = refCodParam.getCodigo(); 
				
				if (sCodPeriod == null)
					launch(header, "CodPeriodoNotFound");

				vecListCodMed = new Vector (_SIZE);
				
				// Also fills htMedParam and htMedOrigen for the external measure. Those two tables
				// are later read only for that code.
				CenOpePaDiHelper.findCodParamMedidasHorFunExt(header,
						"HOR_FUN_S", sCodGrupo, ((Long)vListaNodos.get(v)).toString(),
						sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed,
						htMedParam, htMedOrigen);
					
					intSize = vecListCodMed.size();
						
					// There's only one paramExt									
					if(intSize == 1)
					{

						// Exactly one external measure is accepted; any other count aborts with
						// MeasurementsNotConfig.
						for (intCount = 0; intCount < intSize; intCount++)
						{
							// After this loop lCodMed holds the external measure's code. process
							// uses that code for the record's parameter, measure type, period and
							// origin.
							lCodMed = ((Long)vecListCodMed.get(intCount)).longValue();
				
							// Set Data for Measures Request
							data = new CenBdiMeasureReadingsRequestData();
							data.initAll();
							data.setMeasureCode(lCodMed);
							// This window runs from the reference midnight to the next midnight.
							// It is given as an end date instead of a period count.
							data.setIniDate(tsFecHorRef);
							//currentDate + 1 day
							cal.setTime(new Date(tsFecHorRef.getTime()));
							cal.add(Calendar.DAY_OF_MONTH, 1);
							data.setEndDate(new Timestamp(cal.getTime().getTime()));
							lstMeasuresRequest.add(data);	
						}
					}
					else
						launch(header, "MeasurementsNotConfig");				
							
			// Process obtained data
			process(conn, lCodMed, dPotMaxBrutaGrupo, iManual, v, sCodPeriod,
					htMedParam,	htMedOrigen, htCodMed, vListaConceptos,
					alMedidas, lstMeasuresRequest, vListaNodos, vListaNombres,
					vListaDatos, bdiHeader);

			// Add to final Vector
			vDatos.add(vListaDatos);
			
		} // for vListaNodos
			
		// The caller's obtenerXMLResultado reads only element 0. Because all elements are the same
		// list, element 0 already holds one record per node.
		return vDatos;
	}
	
	
	/* ****************************************************************************************************** */
	/* ************************** Auxiliary Classes for Treatment of Hours Function Data ******************** */
	/* ****************************************************************************************************** */

	public class CenOpePaDiDatosHorasFunc{
		
		/**
		 * One record per node: its code and name, the daily-hours series, the EstGrp concepts, and
		 * the six hour totals.
		 */
		private String strCodNodo = "";
		private String strDesNodo = "";
		/**
		 * Holds CenOpePaDiDatosListaHoras entries, one per daily-hours reading.
		 */
		private Vector vListaHoras = new Vector();
		private Vector vListaConceptos = new Vector();
		/**
		 * The three operating-hours fields take the reading values as read.
		 */
		private double dHorasFuncDia = 0;
		private double dHorasFuncMes = 0;
		private double dHorasFuncAno = 0;
		/**
		 * Each equivalent-hours field holds an energy reading divided by the group's maximum gross
		 * power, or the raw value when that power is 0.
		 */
		private double dHorasEqDia = 0;
		private double dHorasEqMes = 0;
		private double dHorasEqAno = 0;
		/**
		 * Set from the count returned by findCodParamMedidasHorFun.
		 */
		private int iIndManual = 0;
		/**
		 * These four fields describe the node's external measure, not the daily ones.
		 */
		private long lCodParametro = 0;
		private long lCodPeriodo = 0;
		private long lCodTipoMedida = 0;
		private long lCodOrigen = 0;
				
		/**
		 * The setters are private but the enclosing class can still call them. Only this file's
		 * code can fill a record.
		 */
		private void setCodNodo(String strValor)
		{
			strCodNodo = strValor;
		}
		
		private void setDesNodo(String strValor)
		{
			strDesNodo = strValor;
		}
		
		private void setListaHoras(Vector vVector)
		{
			vListaHoras = vVector;
		}

		private void setListaConceptos(Vector vVector)
		{
			vListaConceptos = vVector;
		}

		private void setHorasFuncDia(double dValor)
		{
			dHorasFuncDia = dValor;
		}

		private void setHorasFuncMes(double dValor)
		{
			dHorasFuncMes = dValor;
		}

		private void setHorasFuncAno(double dValor)
		{
			dHorasFuncAno = dValor;
		}
		
		private void setHorasEqDia(double dValor)
		{
			dHorasEqDia = dValor;
		}

		private void setHorasEqMes(double dValor)
		{
			dHorasEqMes = dValor;
		}

		private void setHorasEqAno(double dValor)
		{
			dHorasEqAno = dValor;
		}

		private void setIndManual(int iValor)
		{
			iIndManual = iValor;
		}

		private void setCodParametro(long lValor)
			{
				lCodParametro = lValor;
			}

		private void setCodPeriodo(long lValor)
			{
				lCodPeriodo = lValor;
			}
		
		private void setCodTipoMedida(long lValor)
			{
				lCodTipoMedida = lValor;
			}
		
		private void setCodOrigen(long lValor)
			{
				lCodOrigen = lValor;
			}

		/**
		 * The getters are public; obtenerXMLResultado reads them when building the result.
		 */
		public String getCodNodo() {
			return strCodNodo;
		}

		public String getDesNodo() {
			return strDesNodo;
		}

		public Vector getListaHoras() {
			return vListaHoras;
		}
		
		public Vector getListaConceptos() {
			return vListaConceptos;
		}
		
		public double getHorasFuncDia() {
			return dHorasFuncDia;
		}

		public double getHorasFuncMes() {
			return dHorasFuncMes;
		}

		public double getHorasFuncAno() {
			return dHorasFuncAno;
		}

		public double getHorasEqDia() {
			return dHorasEqDia;
		}
		
		public double getHorasEqMes() {
			return dHorasEqMes;
		}

		public double getHorasEqAno() {
			return dHorasEqAno;
		}

		public int getIndManual() {
			return iIndManual;
		}

		public long getCodParametro(){
			return lCodParametro;
		}
		
		public long getCodPeriodo(){
			return lCodPeriodo;
		}
		
		public long getCodTipoMedida(){
			return lCodTipoMedida;
		}
		
		public long getCodOrigen(){
			return lCodOrigen;
		}
	}
 
	private class CenOpePaDiDatosListaHoras{
		
		/**
		 * One point of the daily-hours series: the value read and its measure date.
		 */
		private double dNumHoras = 0;
		private Date dateFecha = null;
				
		private void setNumHoras(double dValor)
		{
			dNumHoras = dValor;
		}
		
		private void setFecha(Date dateValor)
		{
			dateFecha = dateValor;
		}

		private double getNumHoras() {
			return dNumHoras;
		}

		private Date getFecha() {
			return dateFecha;
		}
	}
 
	private class CenOpePaDiDatosListaConceptos{
		
		/**
		 * One EstGrp reading. The value is held as a long, with its date and the parameter,
		 * period, measure type and origin codes.
		 */
		private long lConcepto = 0;
		private Date dateFecha = null;
		private long lCodParametro = 0;
		private long lCodPeriodo = 0;
		private long lCodTipoMedida = 0;
		private long lCodOrigen = 0;
				
		private void setConcepto(long lValor)
		{
			lConcepto = lValor;
		}
		
		private void setFecha(Date dateValor)
		{
			dateFecha = dateValor;
		}

		private void setCodParametro(long lValor)
		{
			lCodParametro = lValor;
		}

		private void setCodPeriodo(long lValor)
		{
			lCodPeriodo = lValor;
		}
		
		private void setCodTipoMedida(long lValor)
		{
			lCodTipoMedida = lValor;
		}
		
		private void setCodOrigen(long lValor)
		{
			lCodOrigen = lValor;
		}

		private long getConcepto() {
			return lConcepto;
		}
		
		private Date getFecha() {
			return dateFecha;
		}

		private long getCodParametro(){
			return lCodParametro;
		}
		
		private long getCodPeriodo(){
			return lCodPeriodo;
		}
		
		private long getCodTipoMedida(){
			return lCodTipoMedida;
		}
		
		private long getCodOrigen(){
			return lCodOrigen;
		}

	}

	
	/* ******************** Common Methods for the same treatment behaviours ******************** */

	private static void guardarDatosMedidas(
			CenOpePaDiDatosHorasFunc regDatos,
			String sCodParam, double dValMed){

		// Guardamos Datos en Registro de DatosHorasFunc
		if(sCodParam.equals(CenOpePaDiConfigHelper._sHoraFuncDay))
			regDatos.setHorasFuncDia(dValMed);
		else if(sCodParam.equals(CenOpePaDiConfigHelper._sHoraFuncMonth))
			regDatos.setHorasFuncMes(dValMed);
		else if(sCodParam.equals(CenOpePaDiConfigHelper._sHoraFuncYear))
			regDatos.setHorasFuncAno(dValMed);
		else if(sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaDay))
			regDatos.setHorasEqDia(dValMed);
		else if(sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaMonth))
			regDatos.setHorasEqMes(dValMed);
		else if(sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaYear))
			regDatos.setHorasEqAno(dValMed);
		
	}
	
	/**
	 * Builds one ListaDatos entry for each node record found in the first element of vDatos. Each
	 * entry carries its hours series, concepts, totals and codes.
	 */
	private ResultDOMImpl obtenerXMLResultado(
			Vector vDatos, User user) throws InvalidResult{
				
		CenOpePaDiHorFuncResultDOMImpl rs = new CenOpePaDiHorFuncResultDOMImpl();
		Vector vListaDatos = null;
		Vector vHoras = null;
		Vector vConceptos = null;
		ICenOpePaDiHorFuncResult.ListaDatos.HorasList horasList = new ICenOpePaDiHorFuncResult.ListaDatos.HorasList();
		ICenOpePaDiHorFuncResult.ListaDatos.HorasList.HorasReg horasReg = null;
		ICenOpePaDiHorFuncResult.ListaDatos.ConcList concList = new ICenOpePaDiHorFuncResult.ListaDatos.ConcList();
		ICenOpePaDiHorFuncResult.ListaDatos.ConcList.ConcReg concReg = null;
		ICenOpePaDiHorFuncResult.ListaDatos listasal = null;
		long lonDatoSize = 0;
		long listaSize = 0;
		long hoursSize = 0;
		long conceptSize = 0;
		
		rs.setUser(user);
				
		// vDatos (General Vector)
		lonDatoSize = vDatos.size();
		
		// An empty vDatos, or an empty first list, yields a result that carries only the user.
		if(lonDatoSize > 0){
			// vListaDatos
			vListaDatos = (Vector) vDatos.get(0);

				if( (vListaDatos != null) && (vListaDatos.size() > 0)){
					
					listaSize = vListaDatos.size();	
					for(int iListaDatos = 0; iListaDatos < listaSize; iListaDatos++){
			
						CenOpePaDiDatosHorasFunc regDatos = (CenOpePaDiDatosHorasFunc)
						vListaDatos.get(iListaDatos);
				
						// New lists are made for every record, so entries of one node never appear
						// in another node's lists.
						listasal = new ICenOpePaDiHorFuncResult.ListaDatos();
						horasList = new ICenOpePaDiHorFuncResult.ListaDatos.HorasList();
						concList = new ICenOpePaDiHorFuncResult.ListaDatos.ConcList();
						
						listasal.setCodNodoAsociado(regDatos.getCodNodo());
						listasal.setDesNodoAsociado(regDatos.getDesNodo());
						
						vHoras = regDatos.getListaHoras();
						hoursSize = vHoras.size();
									
						for(int iHoras = 0; iHoras < hoursSize; iHoras++){
							CenOpePaDiDatosListaHoras regHoras = (CenOpePaDiDatosListaHoras)
							vHoras.get(iHoras);
				            horasReg = new ICenOpePaDiHorFuncResult.ListaDatos.HorasList.HorasReg();
					
							horasReg.setNumHoras(regHoras.getNumHoras());
							horasReg.setFecHorValor(regHoras.getFecha());
							
							horasList.addHorasReg(horasReg);
						}
						
						vConceptos = regDatos.getListaConceptos();
						conceptSize = vConceptos.size();
									
						for(int iConceptos = 0; iConceptos < conceptSize; iConceptos++){
							CenOpePaDiDatosListaConceptos regConceptos = (CenOpePaDiDatosListaConceptos)
							vConceptos.get(iConceptos);
				            concReg = new ICenOpePaDiHorFuncResult.ListaDatos.ConcList.ConcReg();

				            concReg.setConcepto(regConceptos.getConcepto());
				            concReg.setFecHorValor(regConceptos.getFecha());
				            concReg.setCodParam(regConceptos.getCodParametro());
				            concReg.setCodTipoMedida(regConceptos.getCodTipoMedida());
				            concReg.setCodPeriodo(regConceptos.getCodPeriodo());
				            concReg.setCodOrigen(regConceptos.getCodOrigen());
						
							concList.addConcReg(concReg);
						}
						
						listasal.setHorasList(horasList);
						listasal.setConcList(concList);
						listasal.setHorFuncDia(regDatos.getHorasFuncDia());
						listasal.setHorFuncMes(regDatos.getHorasFuncMes());
						listasal.setHorFuncAno(regDatos.getHorasFuncAno());
						listasal.setHorEqDia(regDatos.getHorasEqDia());
						listasal.setHorEqMes(regDatos.getHorasEqMes());
						listasal.setHorEqAno(regDatos.getHorasEqAno());
						listasal.setIndManual(regDatos.getIndManual());
						listasal.setCodParam(regDatos.getCodParametro());
						listasal.setCodTipoMedida(regDatos.getCodTipoMedida());
						listasal.setCodPeriodo(regDatos.getCodPeriodo());
						listasal.setCodOrigen(regDatos.getCodOrigen());
						
										
						rs.addListaDatos(listasal);
					}//for listaDatos
				}// if listaDatos
			}//if dataSalida
		return rs;
	}
	
	/**
	 * Logs the exception with the current timestamp, then always throws. The caller's return after
	 * this call is never reached.
	 */
	private static void treatAndLaunch(Exception e, ResourceBundle errorBundle,	
			Log logInstance, String strMessage) throws BusinessRuleException 
	{
		Object[] errores = { e.toString() };
		logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
		// errorBundle must be a CenOpeResourceBundle for this cast to succeed. Every error raised
		// here carries the code -100.
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(
				strMessage, errores), -100);
		
	}
	
	/**
	 * Always throws, using the header's bundle and a message with no arguments. Code after a call
	 * to launch therefore only runs when the checked condition passed.
	 */
	private static void launch(CenOpeRqHeaderData header, String strMessage) 
		throws BusinessRuleException 
	{
		
		throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString
				(strMessage), -100);
	}
	
	/* ******************** Specialized Methods for same process but with different treatment ******************** */
	
	// If the measure is an EneActBruta one, divide it by PotMaxBrutaGrupo
	private static void potMaxBrutaGrupo(
			double dPotMaxBrutaGrupo,
			double dValMed,
			String sDesMed,
			CenOpePaDiDatosHorasFunc regDatos){
		
		// Only the three gross-energy measures are divided, and only when a power is set. For
		// example, 3600 with a power of 400 gives 9 equivalent hours.
		if (dPotMaxBrutaGrupo != 0	&&
			(CenOpePaDiConfigHelper._sEneActBrutaDay.equals(sDesMed) ||
			 CenOpePaDiConfigHelper._sEneActBrutaMonth.equals(sDesMed) ||
			 CenOpePaDiConfigHelper._sEneActBrutaYear.equals(sDesMed)
			)
		   ) 
		{
			dValMed = dValMed / dPotMaxBrutaGrupo;						
		}
		
		// Stores the value in the field that matches the measure's name. A name that matches none
		// of the six constants is dropped.
		guardarDatosMedidas(regDatos, sDesMed, dValMed);
	}
	
	// If the measure is EstGrp, save Conceptos
	private static void conceptos(
			double dPotMaxBrutaGrupo,
			double dValMed,
			String sDesMed,
			String sCodPeriod,
			Timestamp tsFecMed,
			Hashtable htMedParam,
			Hashtable htMedOrigen,
			long lCodMed,
			Vector vListaConceptos,
			CenBdiMeasureReadingsValuesData values,
			CenOpePaDiDatosListaConceptos regConceptos,
			CenOpePaDiDatosHorasFunc regDatos){
		
		// An EstGrp reading becomes a concept entry. All other readings go to the hour totals
		// instead.
		if(CenOpePaDiConfigHelper._sEstGrp.equals(sDesMed))
		{
			// The cast truncates the value, so 2.9 becomes 2.
			regConceptos.setConcepto((long)dValMed);
			regConceptos.setFecha(tsFecMed);
			// Unboxing into the long setter requires an entry for lCodMed in htMedParam; the same
			// holds for htMedOrigen below.
			regConceptos.setCodParametro(
					(Long)htMedParam.get(new Long(lCodMed))		
					);
			regConceptos.setCodTipoMedida(values.getMeasureType());
			// The period code must parse as a long. Here it is the seconds period code passed down
			// from obtenerHorasFuncionamiento.
			regConceptos.setCodPeriodo(Long.parseLong(sCodPeriod));
			regConceptos.setCodOrigen(
					(Long)htMedOrigen.get(new Long(lCodMed))		
					);
			vListaConceptos.add(regConceptos);
		}
		else
		{
			potMaxBrutaGrupo(dPotMaxBrutaGrupo, dValMed,
						sDesMed, regDatos);			
		}// else
		
	}
	
	//Process each recovered measure
	private void processMeasure(
			double dPotMaxBrutaGrupo,
			String sCodPeriod,
			Hashtable htMedParam,
			Hashtable htMedOrigen,
			Hashtable htCodMed, 
			Vector vListaConceptos,
			ArrayList alMedidas,
			Vector vListaHoras,
			CenOpePaDiDatosHorasFunc regDatos,
			int intCounter)
	{
		long lCodMed = 0;
		Timestamp tsFecMed = null;
		double dValMed = 0;
		String sDesMed = null;
		CenOpePaDiDatosListaHoras regHoras = null;
		CenOpePaDiDatosListaConceptos regConceptos = null;
		// Reset to the epoch on every call. Any reading dated after the epoch passes the test
		// below, so the day total ends up as the last daily-hours reading processed.
		Timestamp tsFecMedMax = new Timestamp(0);
		CenBdiMeasureReadingsValuesData values = null;
		
		values = (CenBdiMeasureReadingsValuesData) alMedidas.get(intCounter);
			
		lCodMed = values.getMeasureCode();			
		// The reading's code is mapped back to the parameter name stored in htCodMed when the
		// request was built.
		sDesMed = (String) htCodMed.get(new Long(lCodMed));								
		dValMed = values.getValue();
		tsFecMed = values.getMeasureDate();
		
		if(CenOpePaDiConfigHelper._sHoraFuncDay.equals(sDesMed))
		{
			// Obtenemos el dia mas reciente de las horas de funcionamiento
			if (tsFecMed.after(tsFecMedMax))
			{
				// Stores the day total on the node record.
				tsFecMedMax = tsFecMed;
				guardarDatosMedidas(regDatos, sDesMed, dValMed);
			}

			// Guardamos Lista Horas Dia
			regHoras = new CenOpePaDiDatosListaHoras();

			// Every daily-hours reading is also added to the series, whatever its date.
			regHoras.setNumHoras(dValMed);
			regHoras.setFecha(tsFecMed);
			vListaHoras.add(regHoras);
		} // day
		else 
		{
			// Guardamos Lista Conceptos
			regConceptos = new CenOpePaDiDatosListaConceptos();

			// A new concept object is created for each reading. It is added to the list only when
			// the reading is EstGrp.
			conceptos(dPotMaxBrutaGrupo, dValMed,
					 sDesMed, sCodPeriod, tsFecMed,
					 htMedParam, htMedOrigen, 
					 lCodMed, vListaConceptos, values,
					 regConceptos, regDatos);
		} // others		
	}

	// Perform the dispatcher of treatment for all measures from each node
	private void process(
			Connection conn,
			long lCodMed,
			double dPotMaxBrutaGrupo,
			int iManual,
			int iElem,
			String sCodPeriod,
			Hashtable htMedParam,
			Hashtable htMedOrigen,
			Hashtable htCodMed,
			Vector vListaConceptos,
			ArrayList alMedidas, 
			ArrayList lstMeasuresRequest,
			Vector vListaNodos,
			Vector vListaNombres, 
			Vector vListaDatos, 
			CenRqHeaderData bdiHeader)
	throws BusinessRuleException, SQLException 
	{
		int intCount = 0;
		int intSize = 0;
		
		Vector vListaHoras = new Vector (_SIZE);
		CenOpePaDiDatosHorasFunc regDatos = new CenOpePaDiDatosHorasFunc();
				
		// lCodMed is the external measure's code, so the record's measure type comes from that
		// measure.
		CenbdmMedidas medCons = CenbdmMedidas.read(conn, lCodMed);

		// Unboxing requires htMedParam and htMedOrigen to hold entries for this code.
		// findCodParamMedidasHorFunExt fills them before this point.
		regDatos.setCodParametro(
				(Long)	htMedParam.get(new Long(lCodMed))
				);
		regDatos.setCodTipoMedida(medCons.getCodTipoMedida());
		regDatos.setCodPeriodo(Long.parseLong(sCodPeriod));
		regDatos.setCodOrigen(
				(Long)	htMedOrigen.get(new Long(lCodMed))
				);
			
		// Execute Method ...
		Log.getInstance().trace("CenOpePaDiHorasFunc - " + bdiHeader.getUser());
		// All of the node's daily and external requests go to BDI in one call. The readings then
		// come back in a single list.
		alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,
			lstMeasuresRequest);
	
			
		intSize = alMedidas.size();
		for (intCount = 0; intCount < intSize; intCount++)
		{
			processMeasure(dPotMaxBrutaGrupo, sCodPeriod, htMedParam,
					htMedOrigen, htCodMed, vListaConceptos,
					alMedidas, vListaHoras, regDatos, intCount); 			
		}//for
		
		// Both lists are attached after the loop, so they already hold every reading of this node.
		regDatos.setListaHoras(vListaHoras);
		regDatos.setListaConceptos(vListaConceptos);
		// iElem is the node index from the caller's loop. It reads the code and name from the
		// parallel node vectors.
		regDatos.setCodNodo(((Long) vListaNodos.get(iElem)).toString());
		regDatos.setDesNodo((String) vListaNombres.get(iElem));
		regDatos.setIndManual(iManual);
		
		// Appends to the list shared across all nodes, which is the same instance stored in every
		// element of vDatos.
		vListaDatos.add(regDatos);
		
	}

	
}
