/*
 * Builds the technical unavailability report data: for each group in the request it produces two
 * data objects, one for GN and one for CTR. obtenerDispTecnica validates the request, maps group
 * codes to their descriptions and loads the measure titles and units for section "16". It then
 * asks the helper whether the reference day is a holiday, stores that flag on the report result
 * and calls calculaHorasIndisp once per group. calculaHorasIndisp queries unavailable hours over
 * day, month-to-date, year-to-date and contract-to-date ranges and fills both objects. The
 * finished list is written to the trace before being returned.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.helper.CenOpePaDiCCDispTecnicaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiCCDispTecnica 
{
	/**
	 * Section identifier passed to the measure lookup; it selects which measure entries are loaded
	 * into htCodMed.
	 */
	private final static String		_DISP_TECNICA      = "16";
	/**
	 * Keys looked up in the measure table filled by obtenerCodParamMedidasNoBDM; each value is a
	 * Vector whose index 1 is read as the title and index 2 as the unit.
	 */
	private final static String     _HORAS_IND_GN     = "HORAS_IND_GN";
	private final static String     _HORAS_IND_CONT    = "HORAS_IND_CONT";
	/**
	 * Initial capacity for every Vector and Hashtable created here; the collections grow past it
	 * as needed.
	 */
	private final static int		_TAM_INICIAL        = 10;

	public CenOpePaDiCCDispTecnica ()
	{
	} 

     /**
     * Class for data Disponibilidad Tecnica
     **/

	public class CenOpePaDiDatosDispTecnica {
		/* fields */ 
		private String   sGrupo = "";
		/**
		 * Set from index 1 of the measure entry, or left empty when the entry key is absent.
		 */
		private String   sMedida = "";
		private String   sUnidad = "";
		/**
		 * Takes the A slot of the helper result when the day is not a holiday (flag "0") and the B
		 * slot otherwise.
		 */
		private double	 dDatoDia = 0d;
		/**
		 * The A and B pairs come from a four-element array: indices 0 and 1 for GN, indices 2 and
		 * 3 for CTR.
		 */
		private double	 dDatoMesA = 0d;
		private double	 dDatoAnoA = 0d;
		/**
		 * Stays 0 when the group has no contract start date row.
		 */
		private double	 dDatoContractualA = 0d;
		private double	 dDatoMesB = 0d;
		private double	 dDatoAnoB = 0d;
		private double	 dDatoContractualB = 0d;

		//setters
			private void setGrupo ( String dValor ) {sGrupo = dValor;};
			/**
			 * These setters are private, but the enclosing class can still call them because Java
			 * gives an outer class access to the private members of its inner classes;
			 * calculaHorasIndisp is what fills them.
			 */
			private void setMedida ( String dValor ) {sMedida = dValor;};
			private void setUnidad ( String dValor ) {sUnidad = dValor;};
			private void setDatoDia ( double dValor ) {dDatoDia = dValor;};
			private void setDatoMesA ( double dValor ) {dDatoMesA = dValor;};
			private void setDatoAnoA ( double dValor ) {dDatoAnoA = dValor;};
			private void setDatoContractualA ( double dValor ) {dDatoContractualA = dValor;};
			private void setDatoMesB ( double dValor ) {dDatoMesB = dValor;};
			private void setDatoAnoB ( double dValor ) {dDatoAnoB = dValor;};
			private void setDatoContractualB ( double dValor ) {dDatoContractualB = dValor;};
		//getters
		    public String getGrupo () { return sGrupo;} ;
		    public String getMedida () { return sMedida;} ;
		    public String getUnidad () { return sUnidad;} ;
			public double getDatoDia () { return dDatoDia;} ;
			public double getDatoMesA () { return dDatoMesA;} ;
			public double getDatoAnoA () { return dDatoAnoA;} ;
			public double getDatoContractualA () { return dDatoContractualA;} ;
			public double getDatoMesB () { return dDatoMesB;} ;
			public double getDatoAnoB () { return dDatoAnoB;} ;
			public double getDatoContractualB () { return dDatoContractualB;} ;

	} //end class CenOpePaDiDatosDispTecnica

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() 
    {
        return ObjectAnalyzer.toString(this, false, true);
    } // end -toString()-
   
        
    /**
    * Method para obtener un objeto CenOpePaDiDatosDispTecnica
    */

	public CenOpePaDiDatosDispTecnica getDatosDispTecnica( ) 
	    { 
	    CenOpePaDiDatosDispTecnica refDatosDispTecnica = null;

		// Each call returns a new instance holding empty strings and zero values; nothing is
		// shared between calls.
		refDatosDispTecnica = new CenOpePaDiDatosDispTecnica();

		return refDatosDispTecnica; 
		}
	
	
    /**
    * Method para obtener los datos de disponibilidad tecnica (GN y CTR) de cada grupo
    */
	public Vector obtenerDispTecnica(Request rq, Connection conn, ResourceBundle errorBundle,
			CenopePadiCCFillReportResultDOMImpl rsReport)
			throws InvalidResult, InvalidRequest, InvalidValueFormatException, 
					MissingMandatoryFieldException, SQLException, 
					BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
    	// Receives two entries per group, GN first and then CTR, so for the group at position i,
    	// index 2i holds its GN data and 2i+1 its CTR data.
    	List vDatosDispTecnica = new Vector(_TAM_INICIAL);
    	CenOpePaDiDatosDispTecnica refDatosGN = null;
    	CenOpePaDiDatosDispTecnica refDatosCTR = null;
    	List vGrupos = new Vector(_TAM_INICIAL);
    	// Maps each Long group code to its description; if a code repeats, the later description
    	// wins, but vGrupos keeps both entries, so that group is computed twice.
    	Hashtable htCodGrupo = new Hashtable(_TAM_INICIAL);
    	String sCodCentral = "";
    	String sDesGrupo = "";
    	Long lCodigoGrupo = null;
    	Timestamp tsFecHorRef = null;
    	Hashtable htCodMed = new Hashtable(_TAM_INICIAL);
    	int iSizeGrupos=0;
    	int iNumGrupos = 0;
    	// Default value; it is replaced by the helper's answer before any calculation uses it.
    	String sFestivo = "0";
    	
    	//Requests
    	CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		// rq must be this concrete request class, or the cast throws ClassCastException; the
		// mandatory-field check runs before any request field is read.
		CenOpePaDiCCRequestDOMImpl paDiCCGeneralRq = (CenOpePaDiCCRequestDOMImpl)rq;
		paDiCCGeneralRq.validateMandatoryFields();
		
		sCodCentral = paDiCCGeneralRq.getCodCentral();
		ICenOpePaDiCCRequest.Grupos refGrupos=paDiCCGeneralRq.getGrupos();
		// With zero groups the method still loads the measures and queries the holiday flag, then
		// returns an empty Vector.
		iNumGrupos = refGrupos.getGrupoCount();
		for (int i =0;i<iNumGrupos;i++)
		{
			ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
			lCodigoGrupo = new Long(refGrupo.getCodigo());
			sDesGrupo=refGrupo.getDescripcion();
			Log.getInstance().trace(lCodigoGrupo + " -> " + sDesGrupo );
			htCodGrupo.put(lCodigoGrupo, sDesGrupo );
			vGrupos.add(lCodigoGrupo);
		}

		//Recogemos Fecha
		tsFecHorRef = new Timestamp(paDiCCGeneralRq.getFecha().getTime());
		
		// Obtener Parametros Medida en funcion de Id apartado
		obtenerCodParamMedidasNoBDM(header, _DISP_TECNICA, sCodCentral, htCodMed);
		
		List vListaAux = new Vector(_TAM_INICIAL);
		
		//Obtener Datos Disponibilidad Tecnica por cada grupo
		iSizeGrupos = vGrupos.size();
		
		//Consultar si el dia de referencia es festivo
       sFestivo = CenOpePaDiCCDispTecnicaHelper.isFestivo(header,tsFecHorRef,sCodCentral);

	   // The holiday flag goes on the report result before the loop, and the same flag is passed
	   // into every group's calculation.
	   rsReport.setFestivo(sFestivo);
       
		for (int i=0;i<iSizeGrupos;i++)
		{
			vListaAux.clear();
			vListaAux.add(vGrupos.get(i));
			refDatosGN = new CenOpePaDiDatosDispTecnica();
			refDatosCTR= new CenOpePaDiDatosDispTecnica();
			// String.valueOf turns the Long code into its decimal text; calculaHorasIndisp parses
			// it back with Long.valueOf, both for the description lookup and for reading the
			// element row.
			calculaHorasIndisp(conn, header, tsFecHorRef, String.valueOf(vGrupos.get(i)), refDatosGN, refDatosCTR, htCodGrupo, htCodMed, sFestivo);
			vDatosDispTecnica.add(refDatosGN);
			vDatosDispTecnica.add(refDatosCTR);
		}
		
		//Mostrar los datos en la traza
		mostrarDatosDispComercial((Vector)vDatosDispTecnica);

		// The cast back to Vector holds because the list was created as a Vector.
		return (Vector)vDatosDispTecnica;
		}

    /**
    * Method para mostrar en la traza los datos de disponibilidad
    */
  private void mostrarDatosDispComercial (List vDatosDispComercial)
		{
		int iSizeDatosDispTecnica = 0;
		CenOpePaDiDatosDispTecnica refDatos2 = null;
		
		iSizeDatosDispTecnica = vDatosDispComercial.size();
		// An empty list logs nothing; every entry is cast to CenOpePaDiDatosDispTecnica, so the
		// list must hold only that type.
		if (!vDatosDispComercial.isEmpty())
		{
			for (int j=0;j<iSizeDatosDispTecnica;j++)
			{
				refDatos2 = (CenOpePaDiDatosDispTecnica)vDatosDispComercial.get(j);
			
				Log.getInstance().trace("*********************");
				Log.getInstance().trace("Grupo:\t "+ refDatos2.getGrupo());
				Log.getInstance().trace("Medida:\t "+ refDatos2.getMedida());
				Log.getInstance().trace("Unidad:\t "+ refDatos2.getUnidad());
				Log.getInstance().trace("DatoDia:\t "+ refDatos2.getDatoDia());
				Log.getInstance().trace("DatoMesA:\t "+ refDatos2.getDatoMesA());
				Log.getInstance().trace("DatoAñoA:\t "+ refDatos2.getDatoAnoA());
				Log.getInstance().trace("DatoConA:\t "+ refDatos2.getDatoContractualA());
				Log.getInstance().trace("DatoMesB:\t "+ refDatos2.getDatoMesB());
				Log.getInstance().trace("DatoAñoB:\t "+ refDatos2.getDatoAnoB());
				Log.getInstance().trace("DatoConB:\t "+ refDatos2.getDatoContractualB());
				Log.getInstance().trace("*********************");
			}
		}
		}
	
    /**
    * obtenerCodParamMedidasNoBDM: Obtiene los codigos identificadores de las medidas 'No BDM' y su medida 
    * @param 	CenOpeRqHeaderData header,String sIdApartado,String sCodCentral,Hashtable htCodMedidas 
    */
	private static void obtenerCodParamMedidasNoBDM(CenOpeRqHeaderData header, String sIdApartado, String sCodCentral, Hashtable htCodMedidas)
    	throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
		// Fills htCodMedidas in place; obtenerDispTecnica later reads it through the two hour
		// keys.
		CenOpePaDiCCHelper.findCodMedidasNoBDM(header, sIdApartado, sCodCentral, htCodMedidas);
    }

    /**
    * calculaHorasIndisp: Calcula horas indisponibilidad Tecnica
    * @param 	Connection conn,CenOpeRqHeaderData header,Timestamp tsFecHorRef,String sIdGrupo,CenOpePaDiDatosDispTecnica refDatosGN,
    * 			CenOpePaDiDatosDispTecnica refDatosCTR, Hashtable htCodGrupo, Hashtable htCodMed, String sFestivo 
    */
	private void calculaHorasIndisp(Connection conn, CenOpeRqHeaderData header, Timestamp tsFecHorRef,
									String sIdGrupo,CenOpePaDiDatosDispTecnica refDatosGN,
									CenOpePaDiDatosDispTecnica refDatosCTR, Hashtable htCodGrupo,
									Hashtable htCodMed, String sFestivo)
		throws SQLException, BusinessRuleException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException {

		String sFecHorAux = ""; 
		Timestamp tsFecHorDayIni = null;
		Timestamp tsFecHorFin = null;
		Timestamp tsFecHorMonthIni = null;
	    Timestamp tsFecHorYearIni = null;
	    Timestamp tsFecHorCtrIni = null;
		// These patterns drop the time part so the boundaries can be rebuilt as midnight strings
		// for Timestamp.valueOf, which needs the yyyy-mm-dd hh:mm:ss form.
		SimpleDateFormat sdfDayFormat = new SimpleDateFormat("yyyy-MM-dd"); 
		SimpleDateFormat sdfMonthFormat = new SimpleDateFormat("yyyy-MM"); 
		SimpleDateFormat sdfYearFormat = new SimpleDateFormat("yyyy"); 
		Calendar cal = Calendar.getInstance();	  // get a calendar object set to now
	    double dHoursGNDay = 0d;
	    double dHoursCTRDay = 0d;
	    double dHoursGNMonthA = 0d;
	    double dHoursGNMonthB = 0d;
	    double dHoursCTRMonthA = 0d;
	    double dHoursCTRMonthB = 0d;
	    double dHoursGNYearA = 0d;
	    double dHoursGNYearB = 0d;
	    double dHoursCTRYearA = 0d;
	    double dHoursCTRYearB = 0d;	    
	    double dHoursGNContratoA = 0d;
	    double dHoursGNContratoB = 0d;
	    double dHoursCTRContratoA = 0d;
	    double dHoursCTRContratoB = 0d;  	    
	    // Each helper call returns four values: GN A, GN B, CTR A and CTR B, in that order.
	    double [] dHours = new double [4];
	    String sTitulo = "";
	    String sUnidad = "";
	    List vList = null;
	    CenbdeValorCaracTipo pTipo = null;
	    CenbdeElementos pElemento = null; 
	    
	    
		/*********    DIA     *********/
	    // Cambiamos a formato YYYY-MM-DD
		sFecHorAux = sdfDayFormat.format(tsFecHorRef);
		
		//Hora Inicial del dia
		tsFecHorDayIni = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
	    
		//Fecha final: inicio del dia de referencia
		tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");

		cal.setTime(new Date(tsFecHorFin.getTime())); // set calendar to end date
		
		/*********    MES     *********/	    
	    // Cambiamos a formato YYYY-MM
		sFecHorAux = sdfMonthFormat.format(tsFecHorRef);
		
		//Hora Inicial del Mes
		tsFecHorMonthIni = Timestamp.valueOf(sFecHorAux + "-01" + " 00:00:00.0");

		
		/*********    AÑO     *********/	    
		    // Cambiamos a formato YYYY
			sFecHorAux = sdfYearFormat.format(tsFecHorRef);
			
			//Hora Inicial del Año
			tsFecHorYearIni = Timestamp.valueOf(sFecHorAux + "-01-01" + " 00:00:00.0");
		
			//Calcular Horas de Indisp del dia
		dHours = CenOpePaDiCCDispTecnicaHelper.calcHorasIndisp(header, sIdGrupo, tsFecHorDayIni, tsFecHorFin, sFestivo);
		
		// The day query passes the same midnight as both start and end. Only the flag picks the
		// slot: "0" uses indices 0 and 2, and any other value, including "1", uses indices 1 and
		// 3.
		if (sFestivo.equals("0"))
		{
			dHoursGNDay = dHours[0];
			dHoursCTRDay= dHours[2]; 
		}
		else 
		{
			dHoursGNDay = dHours[1];
			dHoursCTRDay= dHours[3]; 
		}

		//Calcular horas disp Mes a fecha referencia por contrato seleccionado
		dHours = CenOpePaDiCCDispTecnicaHelper.calcHorasIndisp(header, sIdGrupo, tsFecHorMonthIni, tsFecHorFin, sFestivo);
		// The month query runs from the first of the month at midnight up to the midnight that
		// starts the reference day; all four slots are kept.
		dHoursGNMonthA = dHours[0];
		dHoursGNMonthB = dHours[1];
		dHoursCTRMonthA = dHours[2]; 
		dHoursCTRMonthB = dHours[3]; 
		
		//Calcular horas diarias disp Año a fecha referencia por contrato seleccionado
		dHours = CenOpePaDiCCDispTecnicaHelper.calcHorasIndisp(header, sIdGrupo, tsFecHorYearIni, tsFecHorFin, sFestivo);
		// Same as the month case, but the start is January 1 of the reference year.
		dHoursGNYearA = dHours[0];
		dHoursGNYearB = dHours[1];
		dHoursCTRYearA = dHours[2]; 
		dHoursCTRYearB = dHours[3]; 
		
		/*Obtener fecha Inicio ConfContractual*/
		pElemento = CenbdeElementos.read(conn,new Long(sIdGrupo));
		// Reads the element for this group, then finds its contract-date characteristic through a
		// filter built by concatenating the inventory sequence id and the contract-date type id;
		// only the first matching row is used.
		vList = CenbdeValorCaracTipo.search(conn,"ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario() + " AND ID_TIPO_RESTO = " + CenOpeShared.getOpeIdTipoRestoFechaContrato(),"");
		// With no matching row, all four contractual values stay 0 for both GN and CTR.
		if (!vList.isEmpty())
		{
			pTipo =(CenbdeValorCaracTipo)vList.get(0);
			sFecHorAux = pTipo.getValorCaracteristica();
			// The stored characteristic must be a yyyy-mm-dd text; any other form makes
			// Timestamp.valueOf throw IllegalArgumentException.
			tsFecHorCtrIni = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
		    
			// Rebuilds the same end boundary as before, midnight of the reference day.
			sFecHorAux = sdfDayFormat.format(tsFecHorRef);
			
			//Hora Inicial del dia
			tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
			  
		    //Calcular horas diarias disp fecha contrato a fecha referencia por contrato seleccionado
			dHours = CenOpePaDiCCDispTecnicaHelper.calcHorasIndisp(header, sIdGrupo, tsFecHorCtrIni, tsFecHorFin, sFestivo);
			
			dHoursGNContratoA = dHours[0];
			dHoursGNContratoB = dHours[1];
			dHoursCTRContratoA = dHours[2]; 
			dHoursCTRContratoB = dHours[3]; 
		}

		/*Datos en clase GN*/
		if (htCodMed.containsKey(_HORAS_IND_GN))
		{
			// The entry must hold at least three elements, because indices 1 and 2 are read; a
			// missing key leaves the title and unit empty and is only traced.
			List vDescMedida = new Vector(2);
			vDescMedida = (Vector)htCodMed.get(_HORAS_IND_GN);
			sTitulo = String.valueOf(vDescMedida.get(1));
			sUnidad = String.valueOf(vDescMedida.get(2));
		}
		else
		{
			Log.getInstance().trace("La HashTable no tiene key " + _HORAS_IND_GN);
		}
		
		// htCodGrupo tiene claves Long
		refDatosGN.setGrupo ((String)htCodGrupo.get(Long.valueOf(sIdGrupo)));
		refDatosGN.setMedida(sTitulo);
		refDatosGN.setUnidad(sUnidad);
		refDatosGN.setDatoDia(dHoursGNDay);
		refDatosGN.setDatoMesA(dHoursGNMonthA);
		refDatosGN.setDatoMesB(dHoursGNMonthB);
		refDatosGN.setDatoAnoA(dHoursGNYearA);
		refDatosGN.setDatoAnoB(dHoursGNYearB);	
		refDatosGN.setDatoContractualA(dHoursGNContratoA);
		refDatosGN.setDatoContractualB(dHoursGNContratoB);
		
		/*Datos en clase CTR*/
		sTitulo="";
		// Resetting both fields keeps the CTR object from inheriting the GN title and unit when
		// the CTR key is absent.
		sUnidad="";
		if (htCodMed.containsKey(_HORAS_IND_CONT))
		{
			List vDescMedida = new Vector(2);
			vDescMedida = (Vector)htCodMed.get(_HORAS_IND_CONT);
			sTitulo = String.valueOf(vDescMedida.get(1));
			sUnidad = String.valueOf(vDescMedida.get(2));
		}
		else
		{
			Log.getInstance().trace("La HashTable no tiene key " + _HORAS_IND_CONT);
		}

		// CTR uses the same group description as GN, so the two consecutive list entries share one
		// group name.
		refDatosCTR.setGrupo ((String)htCodGrupo.get(Long.valueOf(sIdGrupo)));
		refDatosCTR.setMedida(sTitulo);
		refDatosCTR.setUnidad(sUnidad); 
		refDatosCTR.setDatoDia(dHoursCTRDay);
		refDatosCTR.setDatoMesA(dHoursCTRMonthA);
		refDatosCTR.setDatoMesB(dHoursCTRMonthB);
		refDatosCTR.setDatoAnoA(dHoursCTRYearA);
		refDatosCTR.setDatoAnoB(dHoursCTRYearB);	
		refDatosCTR.setDatoContractualA(dHoursCTRContratoA);
		refDatosCTR.setDatoContractualB(dHoursCTRContratoB);
	}

}
