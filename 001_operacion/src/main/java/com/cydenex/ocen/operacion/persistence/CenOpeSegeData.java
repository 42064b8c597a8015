package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeSegeAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegeBajaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegeModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegeAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegeBajaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegeModifRequest;
import com.cydenex.ocen.util.DateTime;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Holds the data of one planning operation request, chosen by the option passed to the
 * constructor. Each column has a value, a Null flag (starts true) and a Modified flag (starts
 * false). Every setter marks the column modified and not null. Every setNull method zeroes or
 * nulls the value and marks it modified and null.
 */
public class CenOpeSegeData {


/**
 * Option codes used by the constructor and by chargeData. _TSEGE gets a detail vector but loads no
 * request data.
 */
public static final int _ISEGE = 0;
public static final int _DSEGE = 1;
public static final int _USEGE = 2;
public static final int _TSEGE = 3;


	//Usados para la conversion si la fecha viene a null
	private static final String DATETIME_NULA = "1900-01-01 00:00:00";
	//Usuario de la cuenta
	private User _user;
	//Country de la cuenta
	private Country _country;
	//Languasge de la cuenta
	private Language _language;
	//Profile de la cuenta
	private Profile _profile;

   	//Usuario que realizo la accion
	private String _usuario;
	//Opcion de acción a realizar
	private int _iOpcion;
	//Identificador de Planificacion
	private long idSegePlanificacion;
	//Marca de dato nulo
	private boolean idSegePlanificacionNull = true;
	//Marca de dato modificado
	private boolean idSegePlanificacionModified = false;
	//C&oacute;digo de usuario de actualizcacion
	private String codUsuarioAct;
	//Marca de dato nulo
	private boolean codUsuarioActNull = true;
	//Marca de dato modificado
	private boolean codUsuarioActModified = false;
	//Fecha y hora de actualizacion
	private Date fecHorAct;
	//Marca de dato nulo
	private boolean fecHorActNull = true;
	//Marca de dato modificado
	private boolean fecHorActModified = false;
	//bloqueo optimista	
	private long optimistLock;
	//Marca de dato nulo
	private boolean optimistLockNull = true;
	//Marca de dato modificado
	private boolean optimistLockModified = false;
	//C&oacute;digo del nodo asociado
	private String codNodoAsociado;
	//Marca de dato nulo
	private boolean codNodoAsociadoNull = true;
	//Marca de dato modificado
	private boolean codNodoAsociadoModified = false;
	//Fecha y hora deinicio
	private Timestamp fecHorIniTs;
	//Marca de dato nulo
	private boolean fecHorIniTsNull = true;
	//Marca de dato modificado
	private boolean fecHorIniTsModified = false;
	//Fecha y hora de fin
	private Timestamp fecHorFinTs;
	//Marca de dato nulo
	private boolean fecHorFinTsNull = true;
	//Marca de dato modificado
	private boolean fecHorFinTsModified = false;
	//C&oacute;digo de estado
	private String codEstado;
	//Marca de dato nulo
	private boolean codEstadoNull = true;
	//Marca de dato modificado
	private boolean codEstadoModified = false;
	//Potencia para inicio
	private double numPotInicio;
	//Marca de dato nulo
	private boolean numPotInicioNull = true;
	//Marca de dato modificado
	private boolean numPotInicioModified = false;
	//Potencia para el fin
	private double numPotFin;
	//Marca de dato nulo
	private boolean numPotFinNull = true;
	//Marca de dato modificado
	private boolean numPotFinModified = false;
	//Energ&iacute;a
	private double numEnergia;
	//Marca de dato nulo
	private boolean numEnergiaNull = true;
	//Marca de dato modificado
	private boolean numEnergiaModified = false;
	//C&oacute;digo de la maniobra
	private String codManiobraOperacion;
	//Marca de dato nulo
	private boolean codManiobraOperacionNull = true;
	//Marca de dato modificado
	private boolean codManiobraOperacionModified = false;
	//Rampas m&aacute;xima de subida
	private double numRampaMaxSubir;
	//Marca de dato nulo
	private boolean numRampaMaxSubirNull = true;
	//Marca de dato modificado
	private boolean numRampaMaxSubirModified = false;
	//Rampas m&aacute;xima de bajada
	private double numRampaMaxBajar;
	//Marca de dato nulo
	private boolean numRampaMaxBajarNull = true;
	//Marca de dato modificado
	private boolean numRampaMaxBajarModified = false;
	//Potencia Programada
	private double numPotProgramada;
	//Marca de dato nulo
	private boolean numPotProgramadaNull = true;
	//Marca de dato modificado
	private boolean numPotProgramadaModified = false;
	//Vector conteniendo los PlanData
	private Vector _detalle;

	//Clases Internas
	public static class _PlanData{
	
		//Identificador de dato de planificación
		private long idSegeDatosPlanif;
		//Marca de dato nulo
		private boolean idSegeDatosPlanifNull = true;
		//Marca de dato modificado
		private boolean idSegeDatosPlanifModified = false;
		//Fecha y hora de planificacion
		private Timestamp fecHorPlanificacionTs;
		//Marca de dato nulo
		private boolean fecHorPlanificacionTsNull = true;
		//Marca de dato modificado
		private boolean fecHorPlanificacionTsModified = false;
		//Potencia del plan
		private double numPotPlan;
		//Marca de dato nulo
		private boolean numPotPlanNull = true;
		//Marca de dato modificado
		private boolean numPotPlanModified = false;
		//Energ&iacute;a del plan
		private double numEnergPlan;
		//Marca de dato nulo
		private boolean numEnergPlanNull = true;
		//Marca de dato modificado
		private boolean numEnergPlanModified = false;
		//Rampa
		private double numRampa;
		//Marca de dato nulo
		private boolean numRampaNull = true;
		//Marca de dato modificado
		private boolean numRampaModified = false;

		//Bloqueo optimista
		private long optimistLock;	
		


		/**
		 * Numeric columns start at 0 and the planning date at null. All Null flags start true and
		 * all Modified flags start false.
		 */
		public _PlanData(){

			idSegeDatosPlanif = 0;
			numPotPlan = 0;
			numEnergPlan = 0;
			numRampa = 0;
			optimistLock = 0;
		}



			//Property getters y setters
	//IdSegeDatosPlanif
	public long getIdSegeDatosPlanif() {
			return idSegeDatosPlanif;}


		/**
		 * Setting 0 still marks the column as not null, unlike the zero checks in the loaders.
		 */
		public void setIdSegeDatosPlanif( long _idSegeDatosPlanif ) {
			this.idSegeDatosPlanif = _idSegeDatosPlanif;
			this.idSegeDatosPlanifModified = true;
			this.idSegeDatosPlanifNull = false;}


		public void setNullIdSegeDatosPlanif( ) {
			this.idSegeDatosPlanif = 0;
			this.idSegeDatosPlanifModified = true;
			this.idSegeDatosPlanifNull = true;
			}


		public boolean isNullIdSegeDatosPlanif( ) {
			return idSegeDatosPlanifNull;
			}



			//FecHorPlanificacionTs
		public Timestamp getFecHorPlanificacionTs() {
			return fecHorPlanificacionTs;}

		 /**
		  * Stores the given Timestamp as is, with no time stripping.
		  */
		 public void setFecHorPlanificacionTsExtended( Timestamp _fecHorPlanificacionTs ) {
			this.fecHorPlanificacionTs = _fecHorPlanificacionTs;
			this.fecHorPlanificacionTsModified = true;
			this.fecHorPlanificacionTsNull = false;
		}

		public void setNullFecHorPlanificacionTs( ) {
			this.fecHorPlanificacionTs = null;
			this.fecHorPlanificacionTsModified = true;
			this.fecHorPlanificacionTsNull = true;
		}


		public boolean isNullFecHorPlanificacionTs( ) {
			return fecHorPlanificacionTsNull;
		}


			//NumPotPlan

		public double getNumPotPlan() {
			return numPotPlan;
		}


		public void setNumPotPlan( double _numPotPlan ) {
			this.numPotPlan = _numPotPlan;
			this.numPotPlanModified = true;
			this.numPotPlanNull = false;
		}


		public void setNullNumPotPlan( ) {
			this.numPotPlan = 0;
			this.numPotPlanModified = true;
			this.numPotPlanNull = true;
		}


		public boolean isNullNumPotPlan( ) {
			return numPotPlanNull;
		}


		//NumEnergPlan

		public double getNumEnergPlan() {
			return numEnergPlan;
		}


		public void setNumEnergPlan( double _numEnergPlan ) {
			this.numEnergPlan = _numEnergPlan;
			this.numEnergPlanModified = true;
			this.numEnergPlanNull = false;
		}


		public void setNullNumEnergPlan( ) {
			this.numEnergPlan = 0;
			this.numEnergPlanModified = true;
			this.numEnergPlanNull = true;
		}


		public boolean isNullNumEnergPlan( ) {
			return numEnergPlanNull;
		}



		//NumRampa

		public double getNumRampa() {
			return numRampa;
		}


		public void setNumRampa( double _numRampa ) {
			this.numRampa = _numRampa;
			this.numRampaModified = true;
			this.numRampaNull = false;
		}


		public void setNullNumRampa( ) {
			this.numRampa = 0;
			this.numRampaModified = true;
			this.numRampaNull = true;
		}


		public boolean isNullNumRampa( ) {
			return numRampaNull;
		}


	
	
	
	}   //End Class Inner


	/**
	 * Only the four known options get an empty detail vector. Any other option leaves _detalle
	 * null, so getDetalle can return null.
	 */
	public CenOpeSegeData(int opcion){
	_iOpcion = opcion;	
            //Incializo todos los valores a sus valores por defecto
			idSegePlanificacion = 0;
			codNodoAsociado = null;
			fecHorIniTs = null;
			fecHorFinTs = null;
			codEstado = null;
			numPotInicio = 0;
			numPotFin = 0;
			numEnergia = 0;
			codManiobraOperacion = null;
			numRampaMaxSubir = 0;
			numRampaMaxBajar = 0;
			numPotProgramada = 0;
	
	//Inicializo la propiedad _user
	_user = null;	
	
	//Inicializo la propiedad _country
	_country = null;

	//Inicializo la propiedad _language
	_language = null;

	//Inicializo la propiedad _profile
	_profile = null;
	
        // Inicializo la propiedad _usuario
	_usuario = null;
	
        // Inicializo también los distintos tipos de objetos
        // que se pueden utilizar si se dan de alta varias líneas
        // en una misma transacción
	switch (opcion) {
               // These four options fall through on purpose so they share one vector allocation.
               case _ISEGE :
               case _DSEGE :
               case _USEGE :
               case _TSEGE :
                           _detalle = new Vector();
                           break;
               default:
                           _detalle = null;
	}
}
 
	
	/**
	 * Loads account data first, then the option-specific fields. The loaders read _user, so these
	 * assignments must stay before the switch.
	 */
	public void chargeData(Request rq, CenOpeRqHeaderData rqh) throws InvalidRequest, IllegalArgumentException,
                               GcqsQuerySystemException, SQLException, BusinessRuleException {
		
	//Cargamos la propiedad _user
		_user = rq.getUser();

	//Cargamos las propiedad _country de la cuenta
		_country = rq.getCountry();

	//Cargamos las propiedad _language de la cuenta
		_language = rq.getLanguage();

	//Cargamos las propiedad _profile de la cuenta
		_profile = rq.getProfile();
			
        // Each branch casts rq to its own request class, so the option given at construction must
        // match the request actually received.
        switch(_iOpcion)
        {
           case _ISEGE : cargarISege(rq,rqh);
               	                 break;
           case _DSEGE : cargarDSege(rq,rqh);
               	                 break;
           case _USEGE : cargarUSege(rq,rqh);
               	                 break;
           case _TSEGE :
               	                 break;
           // An unknown option loads no fields and sets _detalle to null again.
           default:
                            _detalle = null;
        }		          	
    }


	

	public int getOpcion(){
		return _iOpcion;
	}


	
	
	
	
        private void cargarISege(Request rq, CenOpeRqHeaderData rqh) throws InvalidRequest, IllegalArgumentException,
                                     GcqsQuerySystemException, SQLException, BusinessRuleException {

		java.util.Date dFecAux = null;
		Timestamp tsFecAux = null;
		// Dates equal to this sentinel are treated as not supplied. Timestamp.valueOf reads it in
		// the JVM default time zone, so the sentinel's millisecond value depends on that zone.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);

	// The request must be the insert DOM implementation; any other Request type throws
	// ClassCastException here.
	CenOpeSegeAltaRequestDOMImpl planRq = (CenOpeSegeAltaRequestDOMImpl)rq;

        ICenOpeSegeAltaRequest.SegeAlta segeAlta = null;
	ICenOpeSegeAltaRequest.SegeAlta.Sege segeReg = null;
        ICenOpeSegeAltaRequest.SegeAlta.SegeDatosLista segeDatosLista = null;

	segeAlta = planRq.getSegeAlta();

	segeReg = segeAlta.getSege();
		
			//Comenzamos a cargar primeramente fecHorFin
		dFecAux = segeReg.getFecHorFinTs();	
		
          // Only an exact millisecond match with the sentinel is skipped. For example, 1900-01-01
          // 00:00:00.001 would still be copied.
          if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
         // Solo copio una fecha distinta a la fecha nula y a null
		   fecHorFinTs = new Timestamp(dFecAux.getTime());
		   fecHorFinTsNull = false;
		   fecHorFinTsModified = true;
				
		}	

		dFecAux = segeReg.getFecHorIniTs();
            if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) { 
             fecHorIniTs = new Timestamp(dFecAux.getTime());
             fecHorIniTsNull = false;
             fecHorIniTsModified = true;
					 
		}
						
		if (segeReg.getCodEstado()!= null) {
			codEstado = new String(segeReg.getCodEstado());
			codEstadoNull = false;
			codEstadoModified = true;
		}
		
		if (segeReg.getCodNodoAsociado()!= null) {
			codNodoAsociado = new String(segeReg.getCodNodoAsociado());
			codNodoAsociadoNull = false;
			codNodoAsociadoModified = true;
		}

		// A value of 0 is taken as not supplied, so the column stays marked null and unmodified. A
		// real zero power cannot be sent this way.
		if (segeReg.getNumPotInicio()!= 0) {
			numPotInicio = segeReg.getNumPotInicio();
			numPotInicioNull = false;
			numPotInicioModified= true;
		}

		if (segeReg.getNumPotFin()!= 0) {
			numPotFin = segeReg.getNumPotFin();
			numPotFinNull = false;
			numPotFinModified = true;
		}

		if (segeReg.getNumEnergia()!= 0) {
			numEnergia = segeReg.getNumEnergia();
			numEnergiaNull = false;
			numEnergiaModified = true;
		}

		if (segeReg.getCodManiobraOperacion()!= null) {
			codManiobraOperacion = new String(segeReg.getCodManiobraOperacion());
			codManiobraOperacionNull = false;
			codManiobraOperacionModified = true;
		}

		// The two ramps and the programmed power are always copied and marked set, even when they
		// are 0.
		numRampaMaxSubir = segeReg.getNumRampaMaxSubir();
		numRampaMaxSubirNull = false;
		numRampaMaxSubirModified = true;

		numRampaMaxBajar = segeReg.getNumRampaMaxBajar();
		numRampaMaxBajarNull = false;
		numRampaMaxBajarModified = true;

		numPotProgramada = segeReg.getNumPotProgramada();
		numPotProgramadaNull = false;
		numPotProgramadaModified = true;
						
        // Ahora cargamos los dos últimos atributos 
        // fecHorAct, con la fecha del sistema, y codUsuarioAct,
        // con el identificador del usuario de la petición.
		setFecHorActExtended(CenOpeComunHelper.getSystemDate(rqh));

		//Cargamos codUsuarioAct como un String
		codUsuarioAct = new String((new Long(_user.getId())).toString());

		/*******
	 Cargamos un vector de segeDatos
		******/ 

		int numList = segeAlta.getSegeDatosListaCount();

		// Each list element becomes one _PlanData, appended in request order. _detalle is non-null
		// here because the constructor creates it for this option.
		for(int ind=0; ind< numList; ind++)
		{
			segeDatosLista = segeAlta.getSegeDatosLista(ind);
			
			//Creamos el elemento _PlanData del vector
			
			_PlanData data = new _PlanData();

			//Cargamos su contenido

			data.setNumPotPlan(segeDatosLista.getNumPotPlan());
			data.setNumEnergPlan(segeDatosLista.getNumEnergPlan());
			data.setNumRampa(segeDatosLista.getNumRampa());


			dFecAux = segeDatosLista.getFecHorPlanificacionTs();

			// A list element with no planning date throws NullPointerException here. Unlike the
			// header dates, there is no null or sentinel check.
			Timestamp tAux = new Timestamp(dFecAux.getTime());


			data.setFecHorPlanificacionTsExtended(tAux);

			//Agregamos el elemnto _PlanData al vector
			_detalle.addElement(data);

		}//Fin del for

	}//final de cargarISege

//-------------------------------------------------------------------------------------
    private void cargarUSege(Request rq, CenOpeRqHeaderData rqh) throws InvalidRequest, IllegalArgumentException,
                                 GcqsQuerySystemException, SQLException, BusinessRuleException {

		String sTimeAux = null;
		String sTimeAux2 = null;
		DateTime dtAux = null;

		java.util.Date dFecAux = null;
		Timestamp tsFecAux = null;

		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);

    // The request must be the modify DOM implementation, or the cast fails.
    CenOpeSegeModifRequestDOMImpl segeModifRq = (CenOpeSegeModifRequestDOMImpl)rq;

        ICenOpeSegeModifRequest.SegeModif segeModif = null;   //Conjunto de Datas de Planificacion y columnas fijas de sege
	ICenOpeSegeModifRequest.SegeModif.Sege segeReg = null;  //Columnas fijas de sege en un solo elemento
        ICenOpeSegeModifRequest.SegeModif.SegeDatosLista segeDatosLista = null; //Elementos de Planificacion de Sege

	//Traemos la lista de datos de operacion (sege)
	
		segeModif = segeModifRq.getSegeModif();
	
	//Traemos el reg de operacion de esta Modificación
		segeReg = segeModif.getSege();
	
	//Agregamos los campos a la data
		long lIdSegePlanificacion = segeReg.getIdSegePlanificacion();
		// An id of 0 is taken as not supplied and leaves the id marked null.
		if (lIdSegePlanificacion != 0) {
			idSegePlanificacion = lIdSegePlanificacion;
			idSegePlanificacionNull = false;
			idSegePlanificacionModified = true;
		}

			//Comenzamos a cargar primeramente fecHorFin
		dFecAux = segeReg.getFecHorFinTs();
		   // Same rule as on insert: null or the sentinel leaves the end date untouched and still
		   // marked null.
		   if (dFecAux!= null && dFecAux.compareTo(tsNula) != 0) {

			fecHorFinTs = new Timestamp(dFecAux.getTime());
			fecHorFinTsNull = false;
			fecHorFinTsModified = true;
					
		}
		
		dFecAux = segeReg.getFecHorIniTs();
            if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {

			fecHorIniTs = new Timestamp(dFecAux.getTime());

			fecHorIniTsNull = false;
			fecHorIniTsModified = true;					
				   
		}

					
		// Unlike the other string codes here, a null state code leaves the field and its flags
		// unchanged.
		if (segeReg.getCodEstado()!= null) {
			codEstado = new String(segeReg.getCodEstado());
			codEstadoNull = false;
			codEstadoModified = true;
		}

		if (segeReg.getNumPotInicio()!= 0) {
			numPotInicio = segeReg.getNumPotInicio();
			numPotInicioNull = false;
			numPotInicioModified= true;
		}

		if (segeReg.getNumPotFin()!= 0) {
			numPotFin = segeReg.getNumPotFin();
			numPotFinNull = false;
			numPotFinModified = true;
		}

		if (segeReg.getNumEnergia()!= 0) {
			numEnergia = segeReg.getNumEnergia();
			numEnergiaNull = false;
			numEnergiaModified = true;
		}

		if (segeReg.getCodManiobraOperacion()!= null) {
			codManiobraOperacion = new String(segeReg.getCodManiobraOperacion());
			codManiobraOperacionNull = false;
			codManiobraOperacionModified = true;
		}

		numRampaMaxSubir = segeReg.getNumRampaMaxSubir();
		numRampaMaxSubirNull = false;
		numRampaMaxSubirModified = true;

		numRampaMaxBajar = segeReg.getNumRampaMaxBajar();
		numRampaMaxBajarNull = false;
		numRampaMaxBajarModified = true;

		numPotProgramada = segeReg.getNumPotProgramada();
		numPotProgramadaNull = false;
		numPotProgramadaModified = true;

		setFecHorActExtended(CenOpeComunHelper.getSystemDate(rqh));

		codUsuarioAct = new String((new Long(_user.getId())).toString());

		// Copied as sent, including 0, without touching optimistLockNull or optimistLockModified.
		optimistLock = segeReg.getOptimistLock();
	    // Assigns the id even when it is 0. The Null and Modified flags keep what the check above
	    // set.
	    idSegePlanificacion = segeReg.getIdSegePlanificacion();

		/*****
			Cargamos el vector de datos de planificación de Sege;
		*****/
		int intSegeCount;
		int intNumSege = segeModif.getSegeDatosListaCount();

		for(intSegeCount = 0; intSegeCount < intNumSege; intSegeCount++)
		{
			segeDatosLista = segeModif.getSegeDatosLista(intSegeCount);

			_PlanData data = new _PlanData();

			data.setNumPotPlan(segeDatosLista.getNumPotPlan());
			data.setNumEnergPlan(segeDatosLista.getNumEnergPlan());
			data.setNumRampa(segeDatosLista.getNumRampa());

			//Cargamos fecHorPlanificacionTs
			dFecAux = segeDatosLista.getFecHorPlanificacionTs();

			// A list element with no planning date throws NullPointerException here.
			Timestamp tAux = new Timestamp(dFecAux.getTime());
			data.setFecHorPlanificacionTsExtended(tAux);

			// Modify items carry their own detail id; insert items leave it at 0 and marked null.
			data.setIdSegeDatosPlanif(segeDatosLista.getIdSegeDatosPlanif());

			//Agregamos el elemnto _PlanData al vector
			_detalle.addElement(data);
		}
	}
		
    private void cargarDSege(Request rq, CenOpeRqHeaderData rqh) throws InvalidRequest, GcqsQuerySystemException,
                                 SQLException, BusinessRuleException {
		// The request must be the delete DOM implementation, or the cast fails.
		CenOpeSegeBajaRequestDOMImpl segeBajaRq = (CenOpeSegeBajaRequestDOMImpl)rq;
        ICenOpeSegeBajaRequest.Sege segeBajaReg = null;

		// Each pass overwrites the same two fields. After the loop they hold the last element's
		// values, and with no elements they keep their constructor defaults. _detalle is not used
		// for this option.
		int intNumSege = segeBajaRq.getSegeCount();
		/**ahora se traen todos los elem de Sege a eliminar**/
		for(int intSegeCount=0; intSegeCount < intNumSege; intSegeCount++)
		{
			segeBajaReg = segeBajaRq.getSege(intSegeCount);

			//Tomamos los datos que necesitamos
			idSegePlanificacion = segeBajaReg.getIdSegePlanificacion();
			optimistLock = segeBajaReg.getOptimistLock();
		}
	}

public long getIdSegePlanificacion(){
                 return idSegePlanificacion;
      }



      public void setIdSegePlanificacion( long _idSegePlanificacion ) {
         idSegePlanificacion = _idSegePlanificacion;
         idSegePlanificacionModified = true;
         idSegePlanificacionNull = false;
      }


      public void setNullIdSegePlanificacion( ) {
         idSegePlanificacion = 0;
         idSegePlanificacionModified = true;
         idSegePlanificacionNull = true;
      }


      public boolean isNullIdSegePlanificacion( ) {
         return idSegePlanificacionNull;
      }



      /**
       * Never returns null. Both null and the literal text "null" come back as an empty string, so
       * callers cannot tell them apart.
       */
      public String getCodUsuarioAct(){
		if(codUsuarioAct==null)
			return "";
		if (codUsuarioAct.compareTo("null")==0)
			return "";
		return codUsuarioAct;
      }


      public void setCodUsuarioAct( String _codUsuarioAct ){
         codUsuarioAct = _codUsuarioAct;
         codUsuarioActModified = true;
         codUsuarioActNull = false;
      }


      public void setNullCodUsuarioAct( ){
         codUsuarioAct = null;
         codUsuarioActModified = true;
         codUsuarioActNull = true;
      }


      public boolean isNullCodUsuarioAct( ){
         return codUsuarioActNull;
      }



      /**
       * Returns null while no update date has been loaded or set.
       */
      public Date getFecHorAct(){
                 return fecHorAct;
      }


      /**
       * Goes through SQLLanguageHelper.simpleDateWithoutTime before storing. The loaders use
       * setFecHorActExtended instead.
       */
      public void setFecHorAct( Timestamp _fecHorAct ){
         fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
         fecHorActModified = true;
         fecHorActNull = false;
      }

     /**
      * Stores the date unchanged. The loaders use this with the system date from the header.
      */
     public void setFecHorActExtended( Date _fecHorAct ){
        
		 	 fecHorAct = _fecHorAct;
         fecHorActModified = true;
         fecHorActNull = false;
      }



      public void setNullFecHorAct( ){
         fecHorAct = null;
         fecHorActModified = true;
         fecHorActNull = true;
      }


      public boolean isNullFecHorAct( ){
         return fecHorActNull;
      }



      public long getOptimistLock(){
         return optimistLock;
      }


      public void setOptimistLock( long _optimistLock ){
         optimistLock = _optimistLock;
         optimistLockModified = true;
         optimistLockNull = false;
      }


      public void setNullOptimistLock( ){
         optimistLock = 0;
         optimistLockModified = true;
         optimistLockNull = true;
      }


      public boolean isNullOptimistLock(  ){
         return optimistLockNull;
      }



      /**
       * Same rule as getCodUsuarioAct: null and "null" both come back as an empty string.
       */
      public String getCodNodoAsociado(){
		
		if(codNodoAsociado==null)
			return "";
		if (codNodoAsociado.compareTo("null")==0)
			return "";
		return codNodoAsociado;
   }


      public void setCodNodoAsociado( String _codNodoAsociado ){
         codNodoAsociado = _codNodoAsociado;
         codNodoAsociadoModified = true;
         codNodoAsociadoNull = false;
      }


      public void setNullCodNodoAsociado( ) {
         codNodoAsociado = null;
         codNodoAsociadoModified = true;
         codNodoAsociadoNull = true;
      }


      public boolean isNullCodNodoAsociado( ) {
         return codNodoAsociadoNull;
      }



      public Timestamp getFecHorIniTs(){
         return fecHorIniTs;
      }


      public void setFecHorIniTsExtended( Timestamp _fecHorIniTs ){
         fecHorIniTs = _fecHorIniTs;
         fecHorIniTsModified = true;
         fecHorIniTsNull = false;
      }


      public void setNullFecHorIniTs( ) {
         fecHorIniTs = null;
         fecHorIniTsModified = true;
         fecHorIniTsNull = true;
      }


      public boolean isNullFecHorIniTs( ) {
         return fecHorIniTsNull;
      }



      public Timestamp getFecHorFinTs(){
         return fecHorFinTs;
      }


      public void setFecHorFinTsExtended( Timestamp _fecHorFinTs ){
         fecHorFinTs = _fecHorFinTs;
         fecHorFinTsModified = true;
         fecHorFinTsNull = false;
      }


      public void setNullFecHorFinTs( ) {
         fecHorFinTs = null;
         fecHorFinTsModified = true;
         fecHorFinTsNull = true;
      }


      public boolean isNullFecHorFinTs( ) {
         return fecHorFinTsNull;
      }



      /**
       * Same rule as getCodUsuarioAct. The Null flag can be false while this returns an empty
       * string, when "null" was stored as text.
       */
      public String getCodEstado(){
		if(codEstado==null)
			return "";
		if (codEstado.compareTo("null")==0)
			return "";
				return codEstado;
      }


      public void setCodEstado( String _codEstado ){
         codEstado = _codEstado;
         codEstadoModified = true;
         codEstadoNull = false;
      }


      public void setNullCodEstado( ) {
         codEstado = null;
         codEstadoModified = true;
         codEstadoNull = true;
      }


      public boolean isNullCodEstado( ) {
         return codEstadoNull;
      }


      public double getNumPotInicio(){
         return numPotInicio;
      }


      public void setNumPotInicio( double _numPotInicio ){
         numPotInicio = _numPotInicio;
         numPotInicioModified = true;
         numPotInicioNull = false;
      }


      public void setNullNumPotInicio( ) {
         numPotInicio = 0;
         numPotInicioModified = true;
         numPotInicioNull = true;
      }


      public boolean isNullNumPotInicio( ) {
         return numPotInicioNull;
      }


      public double getNumPotFin(){
         return numPotFin;
      }


      public void setNumPotFin( double _numPotFin ) {
         numPotFin = _numPotFin;
         numPotFinModified = true;
         numPotFinNull = false;
      }


      public void setNullNumPotFin( ) {
         numPotFin = 0;
         numPotFinModified = true;
         numPotFinNull = true;
      }


      public boolean isNullNumPotFin( ) {
         return numPotFinNull;
      }


      public double getNumEnergia(){
         return numEnergia;
		}


      public void setNumEnergia( double _numEnergia ) {
         numEnergia = _numEnergia;
         numEnergiaModified = true;
         numEnergiaNull = false;
      }


      public void setNullNumEnergia( ) {
         numEnergia = 0;
         numEnergiaModified = true;
         numEnergiaNull = true;
      }


      public boolean isNullNumEnergia( ) {
         return numEnergiaNull;
      }



      /**
       * Same rule as getCodUsuarioAct: null and "null" both come back as an empty string.
       */
      public String getCodManiobraOperacion(){

		if(codManiobraOperacion==null)
				return "";
		if (codManiobraOperacion.compareTo("null")==0)
				return "";


			return codManiobraOperacion;
      }


      public void setCodManiobraOperacion( String _codManiobraOperacion ){
         codManiobraOperacion = _codManiobraOperacion;
         codManiobraOperacionModified = true;
         codManiobraOperacionNull = false;
      }


      public void setNullCodManiobraOperacion( ) {
         codManiobraOperacion = null;
         codManiobraOperacionModified = true;
         codManiobraOperacionNull = true;
      }


      public boolean isNullCodManiobraOperacion( ) {
         return codManiobraOperacionNull;
      }


      public double getNumRampaMaxSubir(){
         return numRampaMaxSubir;
      }


      public void setNumRampaMaxSubir( double _numRampaMaxSubir ){
         numRampaMaxSubir = _numRampaMaxSubir;
         numRampaMaxSubirModified = true;
         numRampaMaxSubirNull = false;
      }


      public void setNullNumRampaMaxSubir( ) {
         numRampaMaxSubir = 0;
         numRampaMaxSubirModified = true;
         numRampaMaxSubirNull = true;
      }


      public boolean isNullNumRampaMaxSubir( ) {
         return numRampaMaxSubirNull;
      }



      public double getNumRampaMaxBajar(){
         return numRampaMaxBajar;
      }


      public void setNumRampaMaxBajar( double _numRampaMaxBajar ){
         numRampaMaxBajar = _numRampaMaxBajar;
         numRampaMaxBajarModified = true;
         numRampaMaxBajarNull = false;
      }


      public void setNullNumRampaMaxBajar( ) {
         numRampaMaxBajar = 0;
         numRampaMaxBajarModified = true;
         numRampaMaxBajarNull = true;
      }


      public boolean isNullNumRampaMaxBajar( ) {
         return numRampaMaxBajarNull;
      }


      public double getNumPotProgramada(){
         return numPotProgramada;
      }


      public void setNumPotProgramada( double _numPotProgramada ){
         numPotProgramada = _numPotProgramada;
         numPotProgramadaModified = true;
         numPotProgramadaNull = false;
      }


      public void setNullNumPotProgramada( ) {
         numPotProgramada = 0;
         numPotProgramadaModified = true;
         numPotProgramadaNull = true;
      }


      public boolean isNullNumPotProgramada( ) {
         return numPotProgramadaNull;
      }


      /**
       * Returns the internal vector itself, not a copy. It is null for an unknown option, and
       * stays empty for _TSEGE and delete.
       */
      public Vector getDetalle(){
         return _detalle;
      }




}//final clase CenOpeSegeData
