/*
 * Builds a daily summary of weather readings (temperature, humidity, pressure) for the group code
 * taken from the request, and returns it as an XML result object. getMetereologia is the entry
 * point. It calls obtenerDatosMetereologia, which validates the request, resolves the daily period
 * code, and has findCodParamMedidas fill two collections: a list of Long measure codes to read,
 * and htCodMed. htCodMed maps keys such as TEMP_MAXIMA to a Vector of [Long code, String label,
 * String unit]. One reading per code is then fetched through the BDI helper and mapped by code.
 * guardarDatos joins that map with htCodMed into rows of max, min and mean, and
 * obtenerXMLResultado turns the rows into result records.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCMetereologiaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCMetereologiaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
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
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiCCMetereologia {
	
	/**
	 * Keys expected in htCodMed. Each group is gated only by its maximum key, so when that key is
	 * present the matching minimum and mean keys must be present too, since guardarDatos reads
	 * them without a containsKey check.
	 */
	private final String _sTempMax = "TEMP_MAXIMA";
	private final String _sTempMin = "TEMP_MINIMA";
	private final String _sTempMed = "TEMP_MEDIA";
	
	private final String _sHumMax = "HUM_MAXIMA";
	private final String _sHumMin = "HUM_MINIMA";
	private final String _sHumMed = "HUM_MEDIA";

	private final String _sPMax = "P_MAXIMA";
	private final String _sPMin = "P_MINIMA";
	private final String _sPMed = "P_MEDIA";
	
	/**
	 * Category code handed to findCodParamMedidas to select which measures are looked up for the
	 * group.
	 */
	private final String _METEREOLOGIA = "5";
	/**
	 * Resource bundle keys for error messages; both are resolved with message arguments in
	 * getMetereologia.
	 */
	private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
	private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";
	
	/**
	 * Initial capacity for every Vector, ArrayList and Hashtable created here; the collections
	 * still grow past it.
	 */
	private final static int _TAM_INICIAL = 10;
	private final static int _NUM_MEDIDAS_METEREOLOGIA = 6;
	
	
	/**
	 * One output row: the label and unit of one quantity plus its maximum, minimum and mean. The
	 * setters are private, so only the enclosing class fills a row. As a non-static inner class,
	 * each instance is bound to an enclosing CenOpePaDiCCMetereologia.
	 */
	public class CenOpePaDiCCDatosMetereologia {
		private String lbMedida = "";
		private String lbUnidad = "";
		private double dMaxima = 0;
		private double dMinima = 0;
		private double dMedia = 0;
		
		private void setlbMedida (String sValor) {
			this.lbMedida = sValor;
		}
		
		private void setlbUnidad (String sValor) {
			this.lbUnidad = sValor;
		}
		
		private void setMaxima (double dValor) { 
			this.dMaxima = dValor;
		}
		
		private void setMinima (double dValor) {
			this.dMinima = dValor;
		}
		
		private void setMedia (double dValor) {
			this.dMedia = dValor;
		}
		
		public String getlbMedida () {
			return this.lbMedida;
		}
		
		public String getlbUnidad () {
			return this.lbUnidad;
		}
		
		public double getMaxima () {
			return this.dMaxima;
		}
		
		public double getMinima () {
			return this.dMinima;
		}
		
		public double getMedia () {
			return this.dMedia;
		}	
	}	
	
	/**
	 * Delegates to ObjectAnalyzer, non-recursively and with field details, so nested rows are not
	 * expanded.
	 */
	public String toString (){
		return ObjectAnalyzer.toString(this,/*recursive=*/false,/*show fiels details*/true);
	}
	
	/**
	 * Returns a new row bound to this instance, with empty label and unit and all three values at
	 * 0.
	 */
	public CenOpePaDiCCDatosMetereologia getDatosMetereologia () {
		CenOpePaDiCCDatosMetereologia refDatos = null;
		
		refDatos = new CenOpePaDiCCDatosMetereologia ();
				
		return refDatos;		
	}	

	
	/**
	 * Runs the whole read in a fixed order: header, validation, period code, measure lookup,
	 * reading fetch, grouping. rq must also implement ICenOpePaDiCCRequest, or the cast below
	 * throws ClassCastException. The returned Vector holds at most three rows, always in the order
	 * temperature, humidity, pressure.
	 */
	public Vector obtenerDatosMetereologia (Request rq, Connection conn, ResourceBundle errorBundle) 
		throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
		SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		List vDatos = new Vector (_TAM_INICIAL);
		String sCodGrupo = "";
		Timestamp tsFecHorRef = null;
		String sCodPeriod = "";
		Hashtable htCodMed = new Hashtable (_TAM_INICIAL);
		List lstMeasuresRequest = new ArrayList (_TAM_INICIAL);
		List alMedidas = new ArrayList (_TAM_INICIAL);
		long lIntervalos = 0;
		// A single interval, so each measure request asks for one period starting at the reference
		// time.
		lIntervalos = 1;
	
		CenOpeRqHeaderData header = new CenOpeRqHeaderData (rq, conn, errorBundle, Log.getInstance());
		
		// The BDI helper takes its own header type, so the connection, user, language, profile and
		// country are copied across field by field.
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser (header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		ICenOpePaDiCCRequest paDiCCRq = (ICenOpePaDiCCRequest) rq;
		// Validation must run before the getters below, which assume the mandatory code and date
		// are set.
		paDiCCRq.validateMandatoryFields(); 	
		
		
		sCodGrupo = paDiCCRq.getCodCentral ();
		// The request date is converted to a Timestamp with its full millisecond value, including
		// any time of day.
		tsFecHorRef = new Timestamp (paDiCCRq.getFecha().getTime());        
        sCodPeriod = obtenerPeriodicidad (header);       
        obtenerCodParamMedidas (header, sCodGrupo, sCodPeriod, tsFecHorRef, htCodMed, lIntervalos, lstMeasuresRequest);
        Log.getInstance().trace(rq.getMethod()+" - "+rq.getUser());
        // The ArrayList cast holds because lstMeasuresRequest was created as an ArrayList above.
        alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)lstMeasuresRequest);
        tratarMedidasObtenidas (alMedidas, htCodMed, vDatos);
        
		// The Vector cast holds because vDatos was created as a Vector and is only appended to.
		return (Vector) vDatos;
	}
	
	/**
	 * Maps each checked failure to a BusinessRuleException with code -100 and a localized message,
	 * logging a timestamped line first. errorBundle must be a CenOpeResourceBundle or the casts in
	 * the handlers fail. A BusinessRuleException from below is logged and rethrown unchanged.
	 * GcgcCorruptedRegisterException is not caught here and propagates as is.
	 */
	public ResultDOMImpl getMetereologia (Request rq, Connection conn, ResourceBundle errorBundle) 
	throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, 
		SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException { 

		ResultDOMImpl rs = null;
		List vDatos = new Vector (_TAM_INICIAL);  
		
		try {			
			vDatos = obtenerDatosMetereologia (rq, conn, errorBundle);
			
			rs = obtenerXMLResultado (vDatos, rq.getUser());
			
        } catch (InvalidResult e) {
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // The single message argument for the XML format error is the constant 1.
            Object[] errores = { new Integer(1) };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_FORMATO_XML, errores), -100);
        } catch (InvalidRequest e) {
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
        } catch (SQLException e) {
            // Database and query errors share one message key and pass the exception text as its
            // argument.
            Object[] errores = { e.toString() };
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
        } catch (InvalidValueFormatException e) {
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
        } catch (MissingMandatoryFieldException e) {
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
        } catch (GcqsQuerySystemException e) {
            Object[] errores = { e.toString() };
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
        } catch (BusinessRuleException e) {
            Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw e;
        }
        
        return rs;
	}
	
	/**
	 * Copies each row into one Reg in list order, and attaches the user in all cases. With an
	 * empty list, setRegList is never called, so the result carries the user but no record list.
	 */
	private ResultDOMImpl obtenerXMLResultado (List vDatos, User user)
	throws InvalidResult {
		CenOpePaDiCCMetereologiaResultDOMImpl rs = new CenOpePaDiCCMetereologiaResultDOMImpl();
		ICenOpePaDiCCMetereologiaResult.RegList lista = new ICenOpePaDiCCMetereologiaResult.RegList();
		ICenOpePaDiCCMetereologiaResult.RegList.Reg registro = null;
		CenOpePaDiCCDatosMetereologia refDatos = null;
        rs.setUser(user);
        
        if (vDatos.size() > 0) {
        	for (int i=0; i<vDatos.size(); i++) {
        		refDatos = (CenOpePaDiCCDatosMetereologia) vDatos.get(i);
        		registro = new  ICenOpePaDiCCMetereologiaResult.RegList.Reg();
        		
        		registro.setMedida(refDatos.getlbMedida());
        		registro.setUnidad(refDatos.getlbUnidad());
        		registro.setMax (refDatos.getMaxima());
        		registro.setMin (refDatos.getMinima());
        		registro.setMed (refDatos.getMedia());
        		
        		lista.addReg (registro);
        	}
        	rs.setRegList (lista);
        }
        return rs;
	}
	
	/**
	 * Emits up to three rows, in a fixed order: temperature, then humidity, then pressure. Each
	 * group appears only when its maximum key is in htCodMed. The row's label and unit come from
	 * the maximum entry's Vector only. Any code with no value in htValMed yields 0, so a missing
	 * reading and a real zero look the same.
	 */
	private void guardarDatos (List vDatos, Hashtable htCodMed, Hashtable htValMed) 
	throws InvalidResult {
		
		List vMedida = new Vector (_TAM_INICIAL);
		Long lCodMedida = null;
		long lCodMed = 0;
		String slbMedida = "";
		String slbUnidad = "";
		Double dValMedida = null;
		double dValMed = 0;
		CenOpePaDiCCDatosMetereologia refDatos = null;
		
		if (htCodMed.containsKey (_sTempMax)) {
			Log.getInstance().trace("Obtiene datos de TEMPERATURA");
			vMedida = (Vector) htCodMed.get (_sTempMax);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			slbMedida = (String) vMedida.get(1);
			slbUnidad = (String) vMedida.get(2);
			
			// Lookup by Long works because tratarMedidasObtenidas stores Long keys, and Long
			// compares by value.
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}	
			
			refDatos = new CenOpePaDiCCDatosMetereologia ();
			refDatos.setlbMedida (slbMedida);
			refDatos.setlbUnidad (slbUnidad);
			refDatos.setMaxima (dValMed);
			
			// The minimum and mean values go into the same row object created for the maximum.
			vMedida = (Vector) htCodMed.get (_sTempMin);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}
			refDatos.setMinima (dValMed);
			
			vMedida = (Vector) htCodMed.get (_sTempMed);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}
			refDatos.setMedia (dValMed);
			
			vDatos.add (refDatos);
		}
		
		if (htCodMed.containsKey (_sHumMax)) {
			Log.getInstance().trace("Obtiene datos de HUMEDAD");
			vMedida = (Vector) htCodMed.get (_sHumMax);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			slbMedida = (String) vMedida.get(1);
			slbUnidad = (String) vMedida.get(2);
			
			// Only the humidity maximum is capped at 100. A reading of 103.5 is stored as 100, a
			// reading of 87 stays 87, and the minimum and mean are never capped.
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				final double dValorMaximo = 100;
				if (dValMedida.doubleValue() > dValorMaximo){
					dValMed = 100;
				} else {
					dValMed = dValMedida.doubleValue();
				}					
			} else {
				dValMed = 0;
			}
			
			refDatos = new CenOpePaDiCCDatosMetereologia ();
			refDatos.setlbMedida (slbMedida);
			refDatos.setlbUnidad (slbUnidad);
			refDatos.setMaxima (dValMed);
			
			vMedida = (Vector) htCodMed.get (_sHumMin);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}			
			refDatos.setMinima (dValMed);
			
			vMedida = (Vector) htCodMed.get (_sHumMed);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}
			refDatos.setMedia (dValMed);
			
			vDatos.add (refDatos);
		}
		
		// Pressure follows the same steps as temperature, with no range limit applied.
		if (htCodMed.containsKey (_sPMax)) {
			Log.getInstance().trace("Obtiene datos de PRESION");
			vMedida = (Vector) htCodMed.get (_sPMax);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			slbMedida = (String) vMedida.get(1);
			slbUnidad = (String) vMedida.get(2);
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}
			
			refDatos = new CenOpePaDiCCDatosMetereologia ();
			refDatos.setlbMedida (slbMedida);
			refDatos.setlbUnidad (slbUnidad);
			refDatos.setMaxima (dValMed);
			
			vMedida = (Vector) htCodMed.get (_sPMin);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}
			refDatos.setMinima (dValMed);
			
			vMedida = (Vector) htCodMed.get (_sPMed);
			lCodMedida = (Long) vMedida.get(0);
			lCodMed = lCodMedida.longValue();
			dValMedida = (Double) htValMed.get (lCodMedida);
			if (dValMedida != null) {
				dValMed = dValMedida.doubleValue();
			} else {
				dValMed = 0;
			}
			refDatos.setMedia (dValMed);
			
			vDatos.add (refDatos);
		}

	}

	
    /**
     * initAll resets the request object before filling it. The object is then appended, not
     * copied, so each call needs a fresh instance.
     */
    private static void preparaMedidasALeer (CenBdiMeasureReadingsRequestData data, long lCodMed, Timestamp tsFecHorRef, long lIntervalos, List lstMeasuresRequest) {
		
		data.initAll();
		data.setMeasureCode (lCodMed);
		data.setIniDate (tsFecHorRef);
		data.setNumPeriod (lIntervalos);
		
		lstMeasuresRequest.add (data);
	}
    
    /**
     * Reads the parameter row identified by the daily period constant and returns its code. A null
     * code is reported as a BusinessRuleException, so callers never receive null.
     */
    private static String obtenerPeriodicidad (CenOpeRqHeaderData header) 
    throws SQLException, BusinessRuleException {
    	String sCodPeriodo = "";
    	
    	CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
		refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiCCHelper._lCodPerDaily);		
		sCodPeriodo = refCodParam.getCodigo();
		if (sCodPeriodo == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CodPeriodoNotFound"), -100);			
		}
		return sCodPeriodo;
    }
	
    /**
     * Turns the reading list into a Long code to Double value map, then delegates to guardarDatos.
     * An empty list leaves the map empty, so every present group reports 0 for all three values.
     */
    private void tratarMedidasObtenidas (List alMedidas, Hashtable htCodMed, List vDatos) 
    throws SQLException, InvalidResult, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
		
		int intSize = 0;
		long lCodMed = 0;
		double dValMed = 0;
		Hashtable htValMed = new Hashtable (_TAM_INICIAL);
		
		intSize = alMedidas.size();
		for (int i=0; i<intSize; i++) {
			CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData) alMedidas.get(i);
			lCodMed = values.getMeasureCode();
			// Only non-zero readings replace dValMed, and dValMed is reset to 0 for each reading.
			dValMed = 0;
			if (values.getValue() != 0) {
				dValMed  = values.getValue();	
			}
			// If two readings share a code, the later one replaces the earlier in the map.
			htValMed.put (new Long (lCodMed), new Double (dValMed)); 
		}		
		guardarDatos (vDatos, htCodMed, htValMed);
	}
    
    
    /**
     * Fills htCodMedidas, which belongs to the caller and is later read by guardarDatos, and
     * builds one read request per code returned, in lookup order. The group code is passed as both
     * of the two group arguments of findCodParamMedidas.
     */
    private void obtenerCodParamMedidas (CenOpeRqHeaderData header, String sCodGrupo, String sCodPeriod, Timestamp tsFecHorRef, Hashtable htCodMedidas, long lIntervalos, List lstMeasuresRequest) 
	throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		int intSize = 0;
		long lCodMed = 0;
		List vecListCodMed = new Vector (_TAM_INICIAL);
		CenBdiMeasureReadingsRequestData data = null;
		
		CenOpePaDiCCHelper.findCodParamMedidas (header, _METEREOLOGIA, sCodGrupo, sCodGrupo,
											sCodPeriod, vecListCodMed, htCodMedidas);
		intSize = vecListCodMed.size();
		Log.getInstance().trace("Medidas obtenidas:"+ String.valueOf(intSize));
		for (int i=0; i<intSize; i++) {
			lCodMed = ((Long) vecListCodMed.get(i)).longValue();
			
			Log.getInstance().trace(String.valueOf(lCodMed));
			
			// A new request object is created on every pass because the list keeps references;
			// reusing one object would make every entry point to the last code.
			data = new CenBdiMeasureReadingsRequestData();
			preparaMedidasALeer(data, lCodMed, tsFecHorRef, lIntervalos, lstMeasuresRequest);
		}
	}
}
