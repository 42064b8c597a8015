/*
 * Builds an energy balance report for one central. For each group listed in the request, it reads
 * the measurement codes configured for the balance, fetches one reading per code through
 * CenBdiMeasureReadingsHelper, and turns the readings into rows with day, month and year values.
 * When a group's readings come back non-empty it gets four rows: gross energy, net energy,
 * auxiliary consumption, and that consumption as a percentage of gross energy. getBalEnergia
 * drives the flow through obtenerDatosBalEnergia and then obtenerXMLResultado, and wraps the
 * checked failures it catches in a BusinessRuleException with code -100. The guarda methods hand
 * values to each other through instance fields, so they must run in the order guardarDatos calls
 * them.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCBalEnergiaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCBalEnergiaResult;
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

/**
 * An instance holds the running day, month and year values in its Double fields while one group is
 * being saved. guardarDatos puts them back to zero after each group.
 */
public class CenOpePaDiCCBalEnergia {

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * One report row: a group, a measure, its unit, and its day, month and year values. It also
	 * keeps the numeric measure codes whose readings supplied those values. Being a non-static
	 * inner class, it needs an enclosing CenOpePaDiCCBalEnergia, and its private setters are
	 * called only from the outer class's guarda methods.
	 */
	public class CenOpePaDiCCDatosBalEnergia {
		public CenOpePaDiCCDatosBalEnergia() {
		}

		public String toString() {
			return ObjectAnalyzer.toString(this, false, true);
		}
		// Getters
		public String getCodGrupo() {
			return _sCodGrupo;
		}

		public String getDesGrupo() {
			return _sDesGrupo;
		}

		public String getCodMedida() {
			return _sCodMedida;
		}

		public String getDesMedida() {
			return _sDesMedida;
		}

		public String getUnidad() {
			return _sUnidad;
		}

		public double getValDia() {
			return _dValDia;
		}

		public double getValMes() {
			return _dValMes;
		}

		public double getValAnio() {
			return _dValAnio;
		}

		public long getCodMedidaNumDia() {
			return _lCodMedidaDia;
		}

		public long getCodMedidaNumMes() {
			return _lCodMedidaMes;
		}

		public long getCodMedidaNumAnio() {
			return _lCodMedidaAnio;
		}

		// Setters
		private void setCodGrupo(String sValor) {
			_sCodGrupo = sValor;
		}

		private void setDesGrupo(String sValor) {
			_sDesGrupo = sValor;
		}

		private void setCodMedida(String sValor) {
			_sCodMedida = sValor;
		}

		private void setCodMedidaNumDia(long lValor) {
			_lCodMedidaDia = lValor;
		}

		private void setCodMedidaNumMes(long lValor) {
			_lCodMedidaMes = lValor;
		}

		private void setCodMedidaNumAnio(long lValor) {
			_lCodMedidaAnio = lValor;
		}


		private void setDesMedida(String sValor) {
			_sDesMedida = sValor;
		}

		private void setUnidad(String sValor) {
			_sUnidad = sValor;
		}

		private void setValDia(double dValor) {
			_dValDia = dValor;
		}

		private void setValMes(double dValor) {
			_dValMes = dValor;
		}

		private void setValAnio(double dValor) {
			_dValAnio = dValor;
		}

		// Miembros
		private String _sCodGrupo     = "";
		private String _sDesGrupo     = "";
		private String _sCodMedida    = "";
		/**
		 * Numeric codes of the readings used for the day, month and year values. They stay 0 when
		 * no reading came back for that period.
		 */
		private long _lCodMedidaDia = 0;
		private long _lCodMedidaMes = 0;
		private long _lCodMedidaAnio = 0;
		private String _sDesMedida    = "";
		private String _sUnidad       = "";
		private double _dValDia       = 0;
		private double _dValMes       = 0;
		private double _dValAnio      = 0;
	}

	// Getter
	public CenOpePaDiCCDatosBalEnergia getDatosBalEnergia() {
		// Returns a new, empty row on every call; nothing from this instance's state is copied
		// into it.
		CenOpePaDiCCDatosBalEnergia refDatos = null;

		refDatos = new CenOpePaDiCCDatosBalEnergia();

		return refDatos;
	}

  /**
   * Consulta el balance de de energia
   *
   * @param rq Type of request
   * @param conn DB connection
   * @param errorBundle error bundle
   *
   * @return Result
   *
   * @throws InvalidResult
   * @throws InvalidRequest
   * @throws InvalidValueFormatException
   * @throws MissingMandatoryFieldException
   * @throws SQLException
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   *
   */
	public ResultDOMImpl getBalEnergia(Request rq, Connection conn, ResourceBundle errorBundle)
			throws InvalidResult, InvalidRequest, InvalidValueFormatException
			, MissingMandatoryFieldException, SQLException,
			BusinessRuleException, GcqsQuerySystemException
			, GcgcCorruptedRegisterException  {

		// Entry point. It gathers the rows, then renders them into a
		// CenOpePaDiCCBalEnergiaResultDOMImpl for the request's user. Each caught exception is
		// logged with a timestamp and replaced by a BusinessRuleException built from the error
		// bundle, which must be a CenOpeResourceBundle or the cast fails.
		// GcgcCorruptedRegisterException is not caught and reaches the caller as is.
		ResultDOMImpl rs = null;

		try {
			// The Vector created here is replaced by the one obtenerDatosBalEnergia returns; only
			// that returned list reaches obtenerXMLResultado.
			List vDatos = new Vector(_TAM_INICIAL);
			vDatos = obtenerDatosBalEnergia(rq, conn, errorBundle);
			rs = obtenerXMLResultado(vDatos,rq.getUser());
			return rs;
		}catch (InvalidResult e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			Object[] errores = { new Integer(1) };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_FORMATO_XML, errores), -100);
		}catch (InvalidRequest e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}catch (SQLException e) {
			Object[] errores = { e.toString() };
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
		}catch (InvalidValueFormatException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}catch (MissingMandatoryFieldException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}catch (GcqsQuerySystemException e) {
			Object[] errores = { e.toString() };
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
		}catch (BusinessRuleException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			// Business rule failures raised below, such as the MeasurementsNotConfig checks, keep
			// their own message and code and are only logged here.
			throw e;
		}

	}

	/**
   * Obtiene los datos del balance de de energia
   *
   * @param rq Type of request
   * @param conn DB connection
   * @param errorBundle error bundle
   *
   * @return VectorResult
   *
   * @throws InvalidResult
   * @throws InvalidRequest
   * @throws InvalidValueFormatException
   * @throws MissingMandatoryFieldException
   * @throws SQLException
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   *
   */
	public Vector obtenerDatosBalEnergia(Request rq, Connection conn, ResourceBundle errorBundle)
		throws InvalidResult,
			   InvalidRequest,
			   InvalidValueFormatException,
			   MissingMandatoryFieldException,
			   SQLException,
			   BusinessRuleException,
			   GcqsQuerySystemException,
			   GcgcCorruptedRegisterException {
		// Collects the report rows for every group in the request, in request order. Each group
		// adds four rows, or none when its readings list is empty. It throws MeasurementsNotConfig
		// when the central does not have exactly 3 non-BDM measures, or a group does not have
		// exactly 9 BDM measure codes.
		List  vDatos         = new Vector(_TAM_INICIAL);
    String sCodPeriod    = "";
    String sCodCentral   = "";
    Long lCodGrupo   = null;
    String sCodGrupo     = "";
		String sDesGrupo     = "";
    Timestamp  tsFecHorRef = null;

    // Se guarda la descripcion de cada grupo por su codigo
		Hashtable  htGrupos  =new Hashtable(_TAM_INICIAL);

		Hashtable  htCodMedBDM      = null;
		Hashtable  htCodMedNoBDM    =new Hashtable(_TAM_INICIAL);
		List vGrupos       =new Vector(_TAM_INICIAL);

		long lIntervalos    = 0;
		List lstMeasuresRequest = null;
		List alMedidas           = null;

		int iNumGrupos = 0;

		// Each reading request asks for a single period starting at the request date.
		lIntervalos = 1;
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
		// The readings helper takes its own header type, so connection, user, language, profile,
		// country and error bundle are copied across from the operation header.
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		bdiHeader.setErrBundle(errorBundle);

		// The request must implement ICenOpePaDiCCRequest or this cast throws. Mandatory fields
		// are validated before the central, date and groups are read.
		ICenOpePaDiCCRequest paDiCCRq = (ICenOpePaDiCCRequest)rq;
		paDiCCRq.validateMandatoryFields();

		// Obtiene el codigo de la central
		sCodCentral = paDiCCRq.getCodCentral();

	    tsFecHorRef = new Timestamp(paDiCCRq.getFecha().getTime());
	    // llama al helper que obtiene la periodicidad
	    sCodPeriod = CenOpePaDiCCHelper.obtenerPeriodicidad(header);

	    Log.getInstance().trace("Obtiene los grupos asociados a la central");

	    ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCRq.getGrupos();

	    // Obtiene el numero de grupos
	    iNumGrupos = refGrupos.getGrupoCount();

		// Group codes go into vGrupos to keep request order, and code-to-description pairs go into
		// htGrupos for guardarDatos. A duplicated code keeps the last description but is listed
		// twice, so that group's rows are produced twice.
		for (int i = 0; i < iNumGrupos; i++) {
  	        ICenOpePaDiCCRequest.Grupos.Grupo refGrupo;
  	        // Obtiene el grupo en funcion del indice
  	        refGrupo = refGrupos.getGrupo(i);
  	        lCodGrupo = new Long(refGrupo.getCodigo());
  	        sDesGrupo = refGrupo.getDescripcion();
  	        Log.getInstance().trace(lCodGrupo + " -> " + sDesGrupo);
  	        htGrupos.put(lCodGrupo,sDesGrupo);
  	        vGrupos.add(lCodGrupo);
        }

	    // Obtiene codigos de medidas que no son de BDM
	    Log.getInstance().trace("Obtiene codigos de medidas que no son de BDM");
	    // Loaded once for the central, with the central code as the third argument, and shared by
	    // every group. It fails unless exactly 3 entries come back.
	    obtenerCodParamMedidasNoBDM(header, _BAL_ENERGIA, sCodCentral, htCodMedNoBDM);

		if (vGrupos   != null && vGrupos.size() > 0) {
			for (int i = 0; i < vGrupos.size(); i++) {
				lCodGrupo = (Long)vGrupos.get(i);
				sCodGrupo = String.valueOf(lCodGrupo);

	            // A new code table and request list for each group, so one group's configured
	            // codes and requests never mix with the next group's.
	            htCodMedBDM      = new Hashtable(_TAM_INICIAL);
				lstMeasuresRequest    = new ArrayList(_TAM_INICIAL);

				obtenerCodParamMedidas(header, sCodCentral, sCodGrupo, sCodPeriod, tsFecHorRef,
				                       htCodMedBDM, lIntervalos, lstMeasuresRequest);

				// llama al helper de los medidas que obtiene los valores de las medidas
				alMedidas = new ArrayList(_TAM_INICIAL);
				Log.getInstance().trace("CenOpePaDiCCBalEnergia - " + bdiHeader.getUser());
				// One reading is returned per requested code. tratarMedidasObtenidas then indexes
				// them by measure code and appends this group's rows to vDatos.
				alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)lstMeasuresRequest );
				tratarMedidasObtenidas(alMedidas, sCodGrupo, htGrupos, htCodMedBDM, htCodMedNoBDM, (Vector)vDatos);
			}
		}
		return (Vector) vDatos;
	}

  /**
   * Trata los valores obtenidos de las medidas
   *
   * @param alMedidas
   * @param sCodigoGrupo
   * @param htGrupos
   * @param htCodMed
   * @param htCodMedNoBDM
   * @param vDatos
   *
   * @throws SQLException
   * @throws InvalidResult
   * @throws BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   * @throws GcqsQuerySystemException
   *
   */
	private void tratarMedidasObtenidas(List alMedidas
                                 	  , String sCodigoGrupo
                                 	  , Hashtable htGrupos
	                                  , Hashtable htCodMed
	                                  , Hashtable htCodMedNoBDM
									  , List vDatos)
					  throws SQLException, InvalidResult, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Builds a table of measure code to reading value, then hands it to guardarDatos. If no
		// readings came back, nothing is appended for the group and the shared fields stay at
		// zero.
		int    intSize  = 0;
		long   lCodMed =0;
		double dValMed  = 0.0;
		Hashtable htValMed = new Hashtable(_TAM_INICIAL);

		intSize = alMedidas.size();
		Log.getInstance().trace("Medidas obtenidas: " + intSize);

		if (intSize > 0) {
		    for (int i = 0; i < intSize; i++) {
		    	 CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)alMedidas.get(i);

		         lCodMed = values.getMeasureCode();
				 // Every value other than zero is kept as read. A zero, including negative zero,
				 // is stored as 0.0.
				 if(values.getValue() != 0)
				   dValMed = values.getValue();
				 else
				   dValMed = 0;

		         // When two readings carry the same measure code, the later one overwrites the
		         // earlier in the table.
		         htValMed.put(new Long(lCodMed), new Double(dValMed));
			}

			guardarDatos(vDatos, sCodigoGrupo, htGrupos, htCodMed, htCodMedNoBDM, htValMed);
	    }
	}

	/**
	 * Copies each row's descriptions, unit, day/month/year values and group and measure codes into
	 * a result record, keeping list order. The numeric per-period measure codes are not copied.
	 */
	private ResultDOMImpl obtenerXMLResultado(List vDatos, User user) throws InvalidResult {

		CenOpePaDiCCBalEnergiaResultDOMImpl rs = new CenOpePaDiCCBalEnergiaResultDOMImpl();

		ICenOpePaDiCCBalEnergiaResult.RegList                  lista      = new ICenOpePaDiCCBalEnergiaResult.RegList();
		ICenOpePaDiCCBalEnergiaResult.RegList.Reg              registro   = null;

		CenOpePaDiCCDatosBalEnergia refDatos  = null;

		rs.setUser(user);

		if(vDatos.size() > 0) {
			for(int i=0; i<vDatos.size(); i++) {
				refDatos = (CenOpePaDiCCDatosBalEnergia) vDatos.get(i);
				registro = new ICenOpePaDiCCBalEnergiaResult.RegList.Reg();
				registro.setGrupo(refDatos.getDesGrupo());
				registro.setMedida(refDatos.getDesMedida());
				registro.setUnidad(refDatos.getUnidad());
				registro.setDia(refDatos.getValDia());
				registro.setMes(refDatos.getValMes());
				registro.setAnio(refDatos.getValAnio());
				registro.setCodGrupo(refDatos.getCodGrupo());
				registro.setCodMedida(refDatos.getCodMedida());
				lista.addReg(registro);
			}

		// The record list is attached only when there is at least one row. With no rows the result
		// carries just the user.
		rs.setRegList(lista);
		}

		return rs;
	}


	/**
	 * Appends this group's four rows in a fixed order. gross, net and auxiliary first load their
	 * values into the shared fields, and the percentage row then reads the gross and auxiliary
	 * fields, so that call has to stay last.
	 */
	private void guardarDatos(List vDatos
		                , String sCodigoGrupo
		                , Hashtable htGrupos
						, Hashtable htCodMed
						, Hashtable htCodMedNoBDM
						, Hashtable htValMed)
			 throws InvalidResult {

		String sDesGrupo = "";

		Log.getInstance().trace("Guarda datos del Balance de Energia");
        // sCodigoGrupo was made with String.valueOf on a Long, so parsing it back gives an equal
        // key in htGrupos.
        sDesGrupo=(String)htGrupos.get(new Long(sCodigoGrupo));
		Log.getInstance().trace("\tGrupo: " + sCodigoGrupo + " " + sDesGrupo);

		Log.getInstance().trace("Guarda datos de Energia Bruta");
        guardaEBruta(sCodigoGrupo, sDesGrupo,
		             htCodMed, htValMed, vDatos);

		Log.getInstance().trace("Guarda datos de Energia Neta");
        guardaENeta(sCodigoGrupo, sDesGrupo,
		            htCodMed, htValMed, vDatos);

		Log.getInstance().trace("Guarda datos de Csmo. Aux.");
        guardaCsmoAux(sCodigoGrupo, sDesGrupo,
		              htCodMed, htValMed, vDatos);

		Log.getInstance().trace("Guarda datos de % Csmo. Aux");
        guardaPorcentajeCsmoAux(sCodigoGrupo, sDesGrupo,
													  htCodMedNoBDM, vDatos);

		// Resetting here means a period with no reading in the next group shows 0 instead of this
		// group's value, because the guarda methods leave a field untouched when its reading is
		// missing.
		_dEBrutaD = new Double(0);
		_dEBrutaM = new Double(0);
		_dEBrutaA = new Double(0);

		_dENetaD = new Double(0);
		_dENetaM = new Double(0);
		_dENetaA = new Double(0);

		_dCsmoD = new Double(0);
		_dCsmoM = new Double(0);
		_dCsmoA = new Double(0);

	}

	/**
	 * Builds the gross energy row from the three configured codes for day, month and year. A
	 * period's value and code are taken only when htValMed has a reading for that code. Otherwise
	 * the value stays at the reset 0 and the stored code at 0.
	 */
	private void guardaEBruta(String sCodigoGrupo, String sDescGrupo,
						      Hashtable htCodMed, Hashtable htValMed, List vDatos){

		List vMedida       = null;
		Long lCodMedida = null;
		String sDesMedida  = "";
		String sUnidad     = "";

		CenOpePaDiCCDatosBalEnergia refDatos = new CenOpePaDiCCDatosBalEnergia();

		long lCodMeasureToStoreDay = 0;
		long lCodMeasureToStoreMonth = 0;
		long lCodMeasureToStoreYear = 0;

		// Each htCodMed entry is a Vector holding the numeric code, the description and the unit,
		// in that order. The row's description and unit come from the day entry only.
		vMedida = (Vector)htCodMed.get(_ENE_BRUTA_D);

		lCodMedida = (Long) vMedida.get(0);
		sDesMedida = (String) vMedida.get(1);
		sUnidad    = (String) vMedida.get(2);
		if((Double) htValMed.get(lCodMedida) != null)
		{ _dEBrutaD = (Double) htValMed.get(lCodMedida);
			lCodMeasureToStoreDay = lCodMedida.longValue();
		}

		vMedida = (Vector)htCodMed.get(_ENE_BRUTA_M);

		lCodMedida = (Long) vMedida.get(0);
		if((Double) htValMed.get(lCodMedida) != null){
		  _dEBrutaM = (Double) htValMed.get(lCodMedida);
			lCodMeasureToStoreMonth = lCodMedida.longValue();
		}
		vMedida = (Vector)htCodMed.get(_ENE_BRUTA_A);
		lCodMedida = (Long) vMedida.get(0);
		if((Double)htValMed.get(lCodMedida) != null){
		  _dEBrutaA = (Double)htValMed.get(lCodMedida);
			lCodMeasureToStoreYear = lCodMedida.longValue();
		}

		refDatos.setDesGrupo(sDescGrupo);
		refDatos.setDesMedida(sDesMedida);
		refDatos.setUnidad(sUnidad);
		// The Double fields are unboxed into the row's double setters, so they must not be null;
		// the reset in guardarDatos keeps them non-null.
		refDatos.setValDia(_dEBrutaD);
	    refDatos.setValMes(_dEBrutaM);
	    refDatos.setValAnio(_dEBrutaA);
        refDatos.setCodGrupo(sCodigoGrupo);
        // The row carries the generic ENE_BRUTA code, while the per-period numeric codes record
        // which readings were used.
        refDatos.setCodMedida(_ENE_BRUTA);
		refDatos.setCodMedidaNumDia(lCodMeasureToStoreDay);
		refDatos.setCodMedidaNumMes(lCodMeasureToStoreMonth);
		refDatos.setCodMedidaNumAnio(lCodMeasureToStoreYear);

		vDatos.add(refDatos);
	}

	/**
	 * Same steps as guardaEBruta, but for the net energy keys and fields. Its values are not used
	 * by the percentage row.
	 */
	private void guardaENeta(String sCodigoGrupo, String sDescGrupo,
									  Hashtable htCodMed, Hashtable htValMed, List vDatos){

	    List vMedida       = null;
	    Long lCodMedida = null;
	    String sDesMedida  = "";
	    String sUnidad     = "";

	    CenOpePaDiCCDatosBalEnergia refDatos = new CenOpePaDiCCDatosBalEnergia();

		long lCodMeasureToStoreDay = 0;
		long lCodMeasureToStoreMonth = 0;
		long lCodMeasureToStoreYear = 0;

	    vMedida = (Vector)htCodMed.get(_ENE_NETA_D);

	    lCodMedida = (Long) vMedida.get(0);
	    sDesMedida = (String) vMedida.get(1);
	    sUnidad    = (String) vMedida.get(2);
	    if((Double) htValMed.get(lCodMedida)!= null){
	     _dENetaD = (Double) htValMed.get(lCodMedida);
			 lCodMeasureToStoreDay = lCodMedida.longValue();
		}
	    vMedida = (Vector)htCodMed.get(_ENE_NETA_M);

	    lCodMedida = (Long) vMedida.get(0);
	    if((Double) htValMed.get(lCodMedida)!= null){
	     _dENetaM = (Double) htValMed.get(lCodMedida);
			 lCodMeasureToStoreMonth = lCodMedida.longValue();
		}
	    vMedida = (Vector)htCodMed.get(_ENE_NETA_A);
	    lCodMedida = (Long) vMedida.get(0);
	    if((Double) htValMed.get(lCodMedida)!= null){
	     _dENetaA = (Double) htValMed.get(lCodMedida);
			 lCodMeasureToStoreYear = lCodMedida.longValue();
		}

	    refDatos.setDesGrupo(sDescGrupo);
	    refDatos.setDesMedida(sDesMedida);
	    refDatos.setUnidad(sUnidad);
	    refDatos.setValDia(_dENetaD);
	    refDatos.setValMes(_dENetaM);
	    refDatos.setValAnio(_dENetaA);
        refDatos.setCodGrupo(sCodigoGrupo);
        refDatos.setCodMedida(_ENE_NETA);
		refDatos.setCodMedidaNumDia(lCodMeasureToStoreDay);
		refDatos.setCodMedidaNumMes(lCodMeasureToStoreMonth);
		refDatos.setCodMedidaNumAnio(lCodMeasureToStoreYear);
	  vDatos.add(refDatos);
	}

	/**
	 * Same steps as guardaEBruta, for the auxiliary consumption keys. The day, month and year
	 * values it stores are the numerators guardaPorcentajeCsmoAux divides.
	 */
	private void guardaCsmoAux(String sCodigoGrupo, String sDescGrupo,
									    Hashtable htCodMed, Hashtable htValMed, List vDatos){

	    List vMedida       = null;
	    Long lCodMedida = null;
	    String sDesMedida  = "";
	    String sUnidad     = "";

	    CenOpePaDiCCDatosBalEnergia refDatos = new CenOpePaDiCCDatosBalEnergia();

		long lCodMeasureToStoreDay = 0;
		long lCodMeasureToStoreMonth = 0;
		long lCodMeasureToStoreYear = 0;

	    vMedida = (Vector)htCodMed.get(_CSMO_AUX_D);

	    lCodMedida = (Long) vMedida.get(0);
	    sDesMedida = (String) vMedida.get(1);
	    sUnidad    = (String) vMedida.get(2);
	    if((Double) htValMed.get(lCodMedida)!= null){
	     _dCsmoD = (Double) htValMed.get(lCodMedida);
			 lCodMeasureToStoreDay = lCodMedida.longValue();
		}
	    vMedida = (Vector)htCodMed.get(_CSMO_AUX_M);
	    lCodMedida = (Long) vMedida.get(0);
	    if((Double) htValMed.get(lCodMedida)!= null){
	     _dCsmoM = (Double) htValMed.get(lCodMedida);
			 lCodMeasureToStoreMonth = lCodMedida.longValue();
		}
	    vMedida = (Vector)htCodMed.get(_CSMO_AUX_A);

	    lCodMedida = (Long) vMedida.get(0);
	    if((Double) htValMed.get(lCodMedida)!= null){
	     _dCsmoA = (Double) htValMed.get(lCodMedida);
			 lCodMeasureToStoreYear = lCodMedida.longValue();
		}

	    refDatos.setDesGrupo(sDescGrupo);
	    refDatos.setDesMedida(sDesMedida);
	    refDatos.setUnidad(sUnidad);
	    refDatos.setValDia(_dCsmoD);
	    refDatos.setValMes(_dCsmoM);
	    refDatos.setValAnio(_dCsmoA);
        refDatos.setCodGrupo(sCodigoGrupo);
        refDatos.setCodMedida(_CSMO_AUX);
		refDatos.setCodMedidaNumDia(lCodMeasureToStoreDay);
		refDatos.setCodMedidaNumMes(lCodMeasureToStoreMonth);
		refDatos.setCodMedidaNumAnio(lCodMeasureToStoreYear);

	  vDatos.add(refDatos);
	}

	/**
	 * Computes auxiliary consumption as a percentage of gross energy for each period. It uses 0
	 * when gross energy is not positive, which avoids dividing by zero. Example: 30 auxiliary over
	 * 600 gross gives 30 / 600 * 100 = 5.0.
	 */
	private void guardaPorcentajeCsmoAux(String sCodigoGrupo, String sDescGrupo,
									     Hashtable htCodMedNoBDM, List vDatos){
	    List vMedida       = null;
	    String sCodMedida  = "";
	    String sDesMedida  = "";
	    String sUnidad     = "";

	    double dValDia     = 0;
	    double dValMes     = 0;
	    double dValAnio    = 0;

	    CenOpePaDiCCDatosBalEnergia refDatos = new CenOpePaDiCCDatosBalEnergia();

	    if(_dEBrutaD > 0){
	      dValDia = _dCsmoD / _dEBrutaD * 100;
	    }
	    if(_dEBrutaM > 0){
	      dValMes = _dCsmoM / _dEBrutaM * 100;
	    }
	    if(_dEBrutaA > 0){
	      dValAnio = _dCsmoA / _dEBrutaA * 100;
	    }

	    // Only the day key of the non-BDM table is read. That entry supplies the description and
	    // unit for all three periods.
	    sCodMedida = _P_CSMO_AUX_D;

	    vMedida = (Vector)htCodMedNoBDM.get(sCodMedida);

	    // Without a configured entry the row keeps its defaults: blank strings and zero values. It
	    // is still appended below, so each group always gets a fourth row.
	    if(vMedida!=null){
	      sDesMedida = (String) vMedida.get(1);
	      sUnidad    = (String) vMedida.get(2);

	      refDatos.setDesGrupo(sDescGrupo);
	  	  refDatos.setCodMedida(sCodMedida);
	  	  refDatos.setDesMedida(sDesMedida);
	  	  refDatos.setUnidad(sUnidad);
	  	  refDatos.setValDia(dValDia);
	  	  refDatos.setValMes(dValMes);
	  	  refDatos.setValAnio(dValAnio);
          refDatos.setCodGrupo(sCodigoGrupo);
          // This second setCodMedida replaces the key set a few lines above, so the row ends up
          // with the CSMO_AUX_P code.
          refDatos.setCodMedida(_CSMO_AUX_P);
	    }

	    vDatos.add(refDatos);
	}

	/**
	 * Resets the request object, fills in measure code, start timestamp and period count, then
	 * appends it to the list sent to the readings helper.
	 */
	private static void preparaMedidasALeer(CenBdiMeasureReadingsRequestData data
	                                      , long lCodMed
										  , Timestamp tsFecHorRef
	                                      , long lIntervalos
	                                      , List lstMeasuresRequest) {

		data.initAll();
		data.setMeasureCode(lCodMed);
		data.setIniDate(tsFecHorRef);
		data.setNumPeriod(lIntervalos);
		lstMeasuresRequest.add(data);
	}

	/**
	 * Asks the helper for this group's balance measure codes, which fills the ordered code list
	 * and the code table keyed by names such as ENE_BRUTA_D. It then queues one reading request
	 * per code.
	 */
	private void obtenerCodParamMedidas(CenOpeRqHeaderData header
		                              , String sCodCentral
		                              , String sCodigoGrupo
		                              , String sCodPeriod
		                              , Timestamp tsFecHorRef
		                              , Hashtable htCodMedidas
		                              , long lIntervalos
		                              , List lstMeasuresRequest)
		 	  		throws SQLException,
	 	  				   BusinessRuleException,
	 	  				   GcgcCorruptedRegisterException, GcqsQuerySystemException {

		int intSize = 0;
		long lCodMed = 0;
		List vecListCodMed = new Vector(_TAM_INICIAL);
		CenBdiMeasureReadingsRequestData data = null;

		//Se obtienen los codigos de las medidas
		CenOpePaDiCCHelper.findCodParamMedidas(header, _BAL_ENERGIA, sCodCentral, sCodigoGrupo, sCodPeriod, (Vector)vecListCodMed, htCodMedidas);

		intSize = vecListCodMed.size();
		Log.getInstance().trace("N\u00ba medidas BDM obtenidas: " + intSize);
		// Exactly 9 codes are required: gross, net and auxiliary, each for day, month and year.
		// Any other count throws MeasurementsNotConfig before any request is queued.
		if (intSize == _NUM_MEDIDAS_BAL_ENERGIA) {
	    	for (int i = 0; i < intSize; i++) {
				lCodMed = ((Long) vecListCodMed.get(i)).longValue();
				data = new CenBdiMeasureReadingsRequestData();
				// The caller always passes an ArrayList here, so this cast holds.
				preparaMedidasALeer(data,lCodMed,tsFecHorRef,lIntervalos,(ArrayList)lstMeasuresRequest);
			}
		}else{
			throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).
			                                getString("MeasurementsNotConfig"), -100);
		}
	}

	/**
	 * Fills the given table with the non-BDM measures for the section, then checks the count.
	 */
	private static void obtenerCodParamMedidasNoBDM(CenOpeRqHeaderData _header
			                             , String _sIdApartado
			                             , String _sCodigoGrupo
			                             , Hashtable _htCodMedidas)
				  throws SQLException,
				         BusinessRuleException,
				         GcgcCorruptedRegisterException, GcqsQuerySystemException {

		int intSize = 0;
		CenOpePaDiCCHelper.findCodMedidasNoBDM(_header, _sIdApartado,
						 _sCodigoGrupo, _htCodMedidas);
		intSize = _htCodMedidas.size();
		// The size is read after the helper has added its entries. If the table already had
		// entries, they count toward the required 3.
		if (intSize != _NUM_MEDIDAS_NO_BDM_BAL_ENERGIA) {
			throw new BusinessRuleException(((CenOpeResourceBundle) _header.getErrBundle()).
			                                getString("MeasurementsNotConfig"), -100);
		}
	}


	/**
	 * Per-period values shared between the guarda methods for the group being saved. They start at
	 * zero and guardarDatos sets them back to zero after each group.
	 */
	private Double _dEBrutaD        = new Double(0);
	private Double _dEBrutaM        = new Double(0);
	private Double _dEBrutaA        = new Double(0);

	private Double _dENetaD         = new Double(0);
	private Double _dENetaM         = new Double(0);
	private Double _dENetaA         = new Double(0);

	private Double _dCsmoD          = new Double(0);
	private Double _dCsmoM          = new Double(0);
	private Double _dCsmoA          = new Double(0);

	/**
	 * Section identifier passed to both helper lookups.
	 */
	private final String _BAL_ENERGIA    = "1";
	private final String _ENE_BRUTA      = "ENE_BRUTA";
	private final String _ENE_NETA       = "ENE_NETA";
	private final String _CSMO_AUX       = "CSMO_AUX";
    // Código de la medida P Csmo. Aux = Csmo. Aux / ENE_BRUTA *100
	private final String _CSMO_AUX_P     = "CSMO_AUX_P";

  /**
   * Keys into the code table filled by findCodParamMedidas, one for each of day, month and year.
   */
  private final String _ENE_BRUTA_D    = "ENE_BRUTA_D";
	private final String _ENE_BRUTA_M    = "ENE_BRUTA_M";
	private final String _ENE_BRUTA_A    = "ENE_BRUTA_A";

  private final String _ENE_NETA_D     = "ENE_NETA_D";
	private final String _ENE_NETA_M     = "ENE_NETA_M";
	private final String _ENE_NETA_A     = "ENE_NETA_A";

  /**
   * The auxiliary consumption keys use the ENE_CA prefix in the code table.
   */
  private final String _CSMO_AUX_D     = "ENE_CA_D";
	private final String _CSMO_AUX_M     = "ENE_CA_M";
	private final String _CSMO_AUX_A     = "ENE_CA_A";

  /**
   * Key into the non-BDM table for the percentage row's description and unit.
   */
  private final String _P_CSMO_AUX_D   = "ENE_CA_%_D";

    /**
     * Expected entry counts checked by obtenerCodParamMedidas and obtenerCodParamMedidasNoBDM
     * respectively.
     */
    private static final int    _NUM_MEDIDAS_BAL_ENERGIA = 9;
    private static final int    _NUM_MEDIDAS_NO_BDM_BAL_ENERGIA = 3;

	/**
	 * Error bundle keys; ERROR_BBDD takes the exception text as its message argument.
	 */
	private final String _ERROR_BBDD        = "ErrorWhileOperatingDataBase";
	private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";

	// Constante para el tamaño inicial de los vectores y listas
	private static final int _TAM_INICIAL = 10;
}
