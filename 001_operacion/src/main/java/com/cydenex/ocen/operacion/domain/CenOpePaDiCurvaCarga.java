package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCurvCargResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult;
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

public class CenOpePaDiCurvaCarga
{
	
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}//end toString
	
	// Tamaño inicial de las colecciones
	private static final int _INITIAL_SIZE = 100;
	// Constantes para la creación inicial de objetos StringBuffer
	private static final int _INITIAL_SIZE_BUF = 21;
	
	
	
	/**
	 * Load-curve result: parameter code, hourly programmed-energy code, graph points and table
	 * rows. Its setters are private, so only the outer class fills it, and as a non-static inner
	 * class it needs an outer instance.
	 */
	public class CenOpePaDiDatosCurva
	{
		private String strCodParam = "";
		private long lonCodEneProg = 0;
		private Vector vGrafico = new Vector();
		private Vector vTabla = new Vector();
		
		// Metodos SET
		
		/**
		 * Almacena el código del parametro de la curva de carga
		 */
		private void setCodParam(String StrValor)
		{
			strCodParam = StrValor;
		}
		/**
		 * Almacena el código de EN. PROG (HOR)
		 */
		private void setCodEneProg(long lValor)
		{
			lonCodEneProg = lValor;
		}
		/**
		 * Almacena los datos para el gráfico
		 */
		private void setGrafico(Vector vDatos)
		{
			vGrafico = vDatos;
		}
		/**
		 * Almacena los datos para la tabla de valores
		 */
		private void setTabla(Vector vDatos)
		{
			vTabla = vDatos;
		}
		//Metodos GET
		
		/**
		 * Devuelve el parametro de la curva de carga
		 */
		public String getCodParam()
		{
			return strCodParam;
		}
		/**
		 * Devuelve el código de EN. PROG (HOR)
		 */
		public long getCodEneProg()
		{
			return lonCodEneProg;
		}
		/**
		 * Devuelve los datos para el gráfico
		 */
		public Vector getGrafico()
		{
			return vGrafico;
		}
		/**
		 * Devuelve los datos para la tabla
		 */
		public Vector getTabla()
		{
			return vTabla;
		}
	}
	
	
	
	/**
	 * One graph point per reading: minute-truncated time, value and the measure's description from
	 * the BDM.
	 */
	public class CenOpePaDiDatosGrafico
	{
		Date dateFecha= null;
		double dPotMedia = 0.0;
		String sTipoPotencia = "";
		
		/**
		 * Almacena la fecha del valor de la medida
		 */
		private void setFecha(Date dFecha)
		{
			dateFecha = dFecha;
		}
		
		/**
		 * Almacena el valor de la potencia media
		 */
		private void setPotMedia( double dValor)
		{
			dPotMedia = dValor;
		}
		/**
		 * Almacena el tipo de potencia
		 */
		private void setTipoPotencia(String sValor)
		{
			sTipoPotencia = sValor;
		}
		/**
		 * Devuelve la fecha
		 */
		public Date getFecha()
		{
			return dateFecha;
		}
		/**
		 * Devuelve la potencia media
		 */
		public double getPotMedia()
		{
			return dPotMedia;
		}
		/**
		 * Devuelve el tipo de potencia
		 */
		public String getTipoPotencia()
		{
			return sTipoPotencia;
		}
	}
	
	
	
	/**
	 * Returns a curve holding only defaults: an empty parameter code, 0 as the programmed-energy
	 * code and empty vectors.
	 */
	public CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva obtenerCurvaCarga()
	{
		CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva refDatos = new CenOpePaDiDatosCurva();
		return refDatos;
	}
		
	
	/**
	 * Obtiene los datos de la curva de carga 
	 * Almacena en los objetos Vector que ya están creados (vGrafico y vTabla) los valores de la curva de carga
	 * Almacena en los valores strCodParam y lonCodEneProg del refDatos los valores del parametro y codigo
	 * de EN. PROG (HOR).
	 */
	public CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva obtenerCurvaCarga(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance) 
																throws InvalidResult,
																		InvalidRequest,
																		InvalidValueFormatException,
																		MissingMandatoryFieldException,
																		SQLException,
																		BusinessRuleException,
																		GcqsQuerySystemException,
																		GcgcCorruptedRegisterException
	{
		// referencia a CenOpePaDiDatosCurva que contiene la curva de carga;
		CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva refDatos = new CenOpePaDiDatosCurva();
		// These are the vectors refDatos already holds; the setters at the end store the same
		// references again.
		Vector vGrafico = refDatos.getGrafico();
		Vector vTabla = refDatos.getTabla();
		
		int intSize = 0;
		int intCount = 0;

		long lCodMed = 0;
		double dValMed = 0;
		String sCodGrupo = "";
		String sFecHorAux = "";
		String sDesMed = "";
		String sCodPeriod = "";
		String sParamName = "";
		String sDesMedida = "";
		String sDescMed = null;
		Timestamp tsFecHorRef = null; // Fecha de referencia
		Timestamp tsFecHorIni  = null;
		Timestamp tsFecHorFin  = null; 
		Timestamp tsFecHorVal  = null;
		Calendar cal = Calendar.getInstance();
		ArrayList lstMeasuresRequest = new ArrayList(_INITIAL_SIZE);
		ArrayList alMedidas = null;
		Hashtable htCodMed = new Hashtable(_INITIAL_SIZE);
		Vector vecListCodMed = new Vector(_INITIAL_SIZE);
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		
			// Creates calling bdi header object
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		// Objeto CenBdiMeasureReadingsRequestData
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData values = null;
		CenbdmMedidas medida = new CenbdmMedidas();
		// The request must be a CenOpePaDiGeneralRequestDOMImpl, or the cast throws
		// ClassCastException.
		CenOpePaDiGeneralRequestDOMImpl paDiGeneralRq = (CenOpePaDiGeneralRequestDOMImpl) rq;
		
		// Valida el request y obtiene el grupo
		paDiGeneralRq.validateMandatoryFields();
		sCodGrupo = paDiGeneralRq.getCodGrupo();
		// Obtiene la fecha
		tsFecHorRef = new Timestamp(paDiGeneralRq.getFecha().getTime());
		sFecHorAux = dayFormat.format(tsFecHorRef);
		// Asigna la fecha Inicial
		tsFecHorIni = tsFecHorRef;
		// Asigna la fecha Final
		// A la fecha se le suma un día y se le resta un minuto
		cal.setTime(new Date(tsFecHorRef.getTime()));
		cal.add(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MINUTE, -1);
		// The end is one day after the reference minus one minute, so a reference at 00:00 gives
		// an end at 23:59 on the same day and the next day's 00:00 reading is left out.
		tsFecHorFin = new Timestamp(cal.getTime().getTime());
		// Accede a la tabla de parametros para ver si está configurado el valor
		// del parametro de frecuencia de la curva
		sParamName = CenOpePaDiConfigHelper._sConfigCurveFreq;
		// The curve frequency read here is used for both the CURV_CAR and the BAL_EN2 lookups;
		// null means it is not configured for the group.
		sCodPeriod = CenOpePaDiConfigHelper.findComunParametros(header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
		if (sCodPeriod==null)
		{
			throw new BusinessRuleException( ((CenOpeResourceBundle)header.getErrBundle()).getString( "ParametersNotConfig" ), -100);
		}
		// Obtiene y almacena las medidas configuradas y su descripcion
		CenOpePaDiHelper.findCodParamMedidas(header, "CURV_CAR", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
		intSize = vecListCodMed.size();
		// Exactly two load-curve measures must be configured; any other count, zero included, ends
		// in MeasurementsNotConfig.
		if (intSize == 2) {
			// Almacena los datos para ejecutar
			for(intCount=0;intCount<intSize;intCount++) {
					lCodMed = ((Long)(vecListCodMed.elementAt(intCount))).longValue();
					data = new CenBdiMeasureReadingsRequestData();
					data.initAll();
					data.setMeasureCode(lCodMed);
					data.setIniDate(tsFecHorIni);
					data.setEndDate(tsFecHorFin);
					lstMeasuresRequest.add(data);
					if (sDescMed== null) sDescMed = (String)htCodMed.get(new Long(lCodMed));
			}
			// Trace de inicio de llamada al BDI
			logInstance.trace(rq.getMethod() + " - " + rq.getUser());
			// Llamada al servicio BDI
			alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
			// The readings are stored in the order this list returns them, so the graph and table
			// vectors follow that order.
			intSize = alMedidas.size();

			// Recoger los resultados de la llamada al metodo BDI
			for(intCount=0;intCount<intSize;intCount++)
			{
				values = new CenBdiMeasureReadingsValuesData();

				values = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount);
				lCodMed = values.getMeasureCode();
				// Each returned code should be one of the requested ones, because the description
				// looked up here has equals called on it in guardarDatosCurvaCarga.
				sDesMed = (String)htCodMed.get(new Long(lCodMed));
				tsFecHorVal  = values.getMeasureDate();
				dValMed = values.getValue();
				// Obtener los datos de la medida (Descripcion)
				
				//Objeto medida del BDM de datos
				medida = CenbdmMedidas.read(header.getConn(), lCodMed);
				sDesMedida = medida.getDesMedida();
				// Guardo la informacion para el viewer grafico y para la tabla de datos
				guardarDatosCurvaCarga(vGrafico, vTabla, tsFecHorVal, sDesMed, dValMed, sDesMedida);
			}
		}
		else {
			throw new BusinessRuleException(  ((CenOpeResourceBundle)header.getErrBundle()).getString( "MeasurementsNotConfig" ), -100 );
		}
		// Obtiene el codigo de EN. PROG (Hor)
		vecListCodMed = new Vector(_INITIAL_SIZE);
		htCodMed = new Hashtable(_INITIAL_SIZE);
		CenOpePaDiHelper.findCodParamMedidas( header, "BAL_EN2", sCodGrupo, sCodPeriod, tsFecHorRef, vecListCodMed, htCodMed);
		intSize = vecListCodMed.size();
		boolean booHay = false;
		if (intSize >0) {
			// The loop stops at the first code whose description matches, so that code wins over
			// any later match.
			for(intCount=0; intCount<intSize && !booHay ;intCount++)
			{
				lCodMed = ((Long)(vecListCodMed.elementAt(intCount))).longValue();
				sDesMed = (String)htCodMed.get(new Long(lCodMed));
				// Every code listed for BAL_EN2 needs a description in htCodMed, since equals is
				// called on it.
				if (sDesMed.equals(CenOpePaDiConfigHelper._sEneProgHour))
				{
					refDatos.setCodEneProg(lCodMed);
					booHay = true;
				}
			}
		}
		// 0 marks that no hourly programmed-energy code was found.
		if (!booHay) 
			refDatos.setCodEneProg(0);
		// Obtiene el parametro de la curva de carga
		String sWhere = " COD_PARAMETRO = 'MEDIDAPADI'";
		CenopeComunParametros paramDB = null;
		// Only the first matching row is used, and "POT" is the value when there is none.
		Vector vParam = CenopeComunParametros.search(conn, sWhere, "");
		if (vParam.size()>0)
		{
			paramDB = ((CenopeComunParametros)vParam.elementAt(0));
			refDatos.setCodParam(paramDB.getDesParametro1());
		}
		else
			refDatos.setCodParam("POT");
		// # Almacena los resultados en la estructura de datos
		refDatos.setGrafico(vGrafico);
		refDatos.setTabla(vTabla);
		// # Devuelve el resultado
		return refDatos;
	}

	
	
	/**
	 * Builds the load-curve result for a request and maps the checked failures to a
	 * BusinessRuleException with code -100 and a bundle message, logging each one first.
	 */
	public ResultDOMImpl getCurvaCarga(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance) 
						throws 		InvalidResult,
									InvalidRequest,
									InvalidValueFormatException,
									MissingMandatoryFieldException,
									SQLException,
									BusinessRuleException,
									GcqsQuerySystemException,
									GcgcCorruptedRegisterException
	{
		ResultDOMImpl rs = new ResultDOMImpl();
		rs.setUser(rq.getUser() );
		try
		{
			CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva refDatos = new CenOpePaDiDatosCurva();
			refDatos = obtenerCurvaCarga(rq, conn, errorBundle, logInstance);
			rs = obtenerXMLResultado(refDatos, rq.getUser());
			return rs;
		}
		catch (InvalidResult e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			   Object[] errores = new Object[1];
			   errores[0] = new Integer(1);
			   // The message parameter for an invalid result is always 1.
			   throw new  BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "InvalidXMLFormat", errores ), -100);				
		}
		catch (InvalidRequest e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			throw new  BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "InvalidRequestXMLFormat" ), -100);
		}
		catch (SQLException e)
		{
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			// SQL and query-system errors share one message, with the exception text as its
			// parameter.
			throw new  BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "ErrorWhileOperatingDatabase", errores ), -100);
		}
		catch (InvalidValueFormatException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			throw new  BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "InvalidRequestXMLFormat" ), -100);
		}
		catch (MissingMandatoryFieldException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			throw new  BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "MissingMandatoryFieldInRequestXML" ), -100);
		}
		catch (GcqsQuerySystemException e)
		{
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			throw new  BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "ErrorWhileOperatingDatabase", errores ), -100);
		}
		catch (BusinessRuleException e)
		{
			// A BusinessRuleException is logged and rethrown unchanged;
			// GcgcCorruptedRegisterException and unchecked exceptions are not caught here.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
			throw e;
		}
	}
	
	
	
	/**
	 * Adds one graph point and one table row for a single reading.
	 */
	private void guardarDatosCurvaCarga(
		Vector vGraf,
		Vector vTabl,
		Timestamp tsFecHorVal, 
		String sDesMed, 
		double dValMed, 
		String sDesMedida) throws InvalidResult
		{
			String sFecHorValor = "";
			Timestamp tsFecHorValor = null;
			SimpleDateFormat dayTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
			// The reading time is cut to the minute: it is formatted without seconds, ":00.0" is
			// appended and the text is parsed back, so a reading at hh:mm:37.5 is stored as
			// hh:mm:00.0.
			sFecHorValor = dayTimeFormat.format(tsFecHorVal);
			// The capacity of 21 is the length of "yyyy-MM-dd HH:mm" (16) plus ":00.0" (5).
			StringBuffer sBufFecHorValor = new StringBuffer(_INITIAL_SIZE_BUF);
			sBufFecHorValor.append(sFecHorValor);
			sBufFecHorValor.append(":00.0");
			sFecHorValor = sBufFecHorValor.toString();
			tsFecHorValor = Timestamp.valueOf(sFecHorValor);
			
			CenOpePaDiCurvaCarga.CenOpePaDiDatosGrafico refGrafico = new CenOpePaDiDatosGrafico();
			CenOpePaDiCurvaCarga.CenOpePaDiDatosTabla refTabla = new CenOpePaDiDatosTabla();
			
			refGrafico.setFecha(tsFecHorValor);
			refGrafico.setPotMedia(dValMed);
			refGrafico.setTipoPotencia(sDesMedida);
			
			// A table row carries only one of gross or net power and the other is 0.0; a
			// description matching neither still adds a row, with a null date and both values at
			// 0.0.
			if (sDesMed.equals(CenOpePaDiConfigHelper._sPotBruta))
			{
				refTabla.setFecha(tsFecHorValor);
				refTabla.setPotBruta(dValMed);
				refTabla.setPotNeta(0.0);
			}
			else if (sDesMed.equals(CenOpePaDiConfigHelper._sPotNeta))
			{
				refTabla.setFecha(tsFecHorValor);
				refTabla.setPotBruta(0.0);
				refTabla.setPotNeta(dValMed);
			}
			// Añade los resultados a los objetos Vector de la curva de carga
			vGraf.addElement(refGrafico);
			vTabl.addElement(refTabla);
		}
	
	
	
	/**
	 * One table row per reading, holding either gross or net power.
	 */
	private class CenOpePaDiDatosTabla
	{
		Date dateFecha = null;
		double dPotBruta = 0.0;
		double dPotNeta = 0.0;
		
		/**
		 * Almacena la fecha del valor de la medida
		 */
		private void setFecha(Date dFecha)
		{
			dateFecha = dFecha;
		}
		
		/**
		 * Almacena el valor de la potencia Bruta
		 */
		private void setPotBruta( double dValor)
		{
			dPotBruta = dValor;
		}
		/**
		 * Almacena el valor de la potencia Neta
		 */
		private void setPotNeta(double dValor)
		{
			dPotNeta = dValor;
		}
		/**
		 * Devuelve la fecha
		 */
		private Date getFecha()
		{
			return dateFecha;
		}
		/**
		 * Devuelve la potencia Bruta
		 */
		private double getPotBruta()
		{
			return dPotBruta;
		}
		/**
		 * Devuelve la potencia Neta
		 */
		private double getPotNeta()
		{
			return dPotNeta;
		}
	}
	
	
	
	/**
	 * Copies the curve into the XML result; graph and table lists are built separately from their
	 * own vectors.
	 */
	private ResultDOMImpl obtenerXMLResultado(CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva refDatos, User user) throws InvalidResult
	{
		String strCodParam = refDatos.getCodParam();
		long LON_COD_ENE_PROG = refDatos.getCodEneProg();
		Vector vGrafico = refDatos.getGrafico();
		Vector vTabla = refDatos.getTabla();
		
		CenOpePaDiCurvCargResultDOMImpl rs = new CenOpePaDiCurvCargResultDOMImpl();
		ICenOpePaDiCurvCargResult. GraphList graphList = new ICenOpePaDiCurvCargResult.GraphList(); 
		ICenOpePaDiCurvCargResult. TableList tableList = new ICenOpePaDiCurvCargResult.TableList();
		ICenOpePaDiCurvCargResult.GraphList.GraphReg graphReg = null;
		ICenOpePaDiCurvCargResult.TableList.TableReg tableReg = null;
		
		rs.setUser(user);
		rs.setCodParam(strCodParam);
		rs.setCodEneProg(LON_COD_ENE_PROG);
		
		int size = vGrafico.size();
		for (int i = 0; i<size; i++)
		{
			graphReg = new ICenOpePaDiCurvCargResult.GraphList.GraphReg();
			// Extrae un elemento del objeto vector
			CenOpePaDiCurvaCarga.CenOpePaDiDatosGrafico refGrafico = (CenOpePaDiCurvaCarga.CenOpePaDiDatosGrafico) vGrafico.elementAt(i);
			graphReg.setFecHorValor(refGrafico.getFecha());
			graphReg.setPotMedida(refGrafico.getPotMedia());
			graphReg.setTipPot(refGrafico.getTipoPotencia());
			graphList.addGraphReg(graphReg);
		}
		
		size = vTabla.size();
		for (int i = 0; i<size; i++)
		{
			tableReg = new ICenOpePaDiCurvCargResult.TableList.TableReg();
			// Extrae un elemento del objeto vector
			CenOpePaDiCurvaCarga.CenOpePaDiDatosTabla refTabla = (CenOpePaDiCurvaCarga.CenOpePaDiDatosTabla) vTabla.elementAt(i);
			tableReg.setFecHorValor(refTabla.getFecha());
			tableReg.setPotBruta(refTabla.getPotBruta());
			tableReg.setPotNeta(refTabla.getPotNeta());
			tableList.addTableReg(tableReg);
		}
		
		rs.setGraphList(graphList);
		rs.setTableList(tableList);
		
		return rs;
	}
}
