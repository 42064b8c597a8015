/*
 * Builds a DOM document for a report of daily gas figures over days 1 to 15 of the reference
 * month, plus one totals row. getDOMReport creates the empty skeleton with createDocumentDOM, adds
 * a validation note and loads the report's configured rows through an ID_REPORT filter. When rows
 * exist, getMeasurementsReport turns each row into fifteen daily formula evaluations or one
 * reading request. It writes rounded values as strings into seven fifteen-slot column lists and
 * keeps running sums in a shared Hashtable. setByWeeklySummaryReport then reads those lists, the
 * per-column precision list and the sums to emit one gas_consumption element per day and a single
 * total element; with no rows, initByWeeklySummaryReport writes empty placeholders instead.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Clase utilitaria para generar el reporte ByWeeklySummary como documento DOM.
 */
public class CenOpeBpSegasReportByWeeklySummary
{
  // Código de mensaje de error
  private final static int _ERROR_BUSSINES_CODE = -100;
  /**
   * Índice del tipo de Medida.
   */
  private final static int _INPUT      = 0;

private static Log _logInstance=Log.getInstance();
  /**
   * Number of day slots in every column list, and also the last day of the month that is kept. Day
   * d of the reference month lands at index d-1, so day 7 goes to index 6, while a value dated day
   * 16 or later is dropped.
   */
  private final static int _SIZE_MAX = 15;
  /**
   * Used as an initial capacity for several lists, maps and buffers. It is also the exact size of
   * the precision list, whose seven slots match the _POSITION indexes 0 to 6 below.
   */
  private final static int _TAM_INICIAL = 7;

  /**
   * Each name below is compared with getDesMedidaOpe to route a configured row to its column, and
   * is also the XML attribute written on gas_consumption and total. The six feed_gas names are
   * additionally the keys of the totals Hashtable, and each paired _POSITION is that column's slot
   * in the precision list.
   */
  private final static String _FISCAL_MS = "fiscal_ms";
  private final static int _FISCAL_MS_POSITION = 0;
  private final static String _FEED_GAS_MASS = "feed_gas_mass";
  private final static int _FEED_GAS_MASS_POSITION = 1;
  private final static String _FEED_GAS_VOL = "feed_gas_vol";
  private final static int _FEED_GAS_VOL_POSITION = 2;
  private final static String _FEED_GAS_AVERAGE = "feed_gas_average";
  private final static int _FEED_GAS_AVERAGE_POSITION = 3;
  private final static String _FEED_GAS_GJ = "feed_gas_GJ";
  private final static int _FEED_GAS_GJ_POSITION = 4;
  private final static String _FEED_GAS_KWH = "feed_gas_kWh";
  private final static int _FEED_GAS_KWH_POSITION = 5;
  private final static String _FEED_GAS_ENERGY = "feed_gas_energy";
  private final static int _FEED_GAS_ENERGY_POSITION = 6;

  private final static int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;


/**
   * Devuelve la implementación de Object.toString().
   * @return Representación en String del objeto.
   */
  @Override
  public String toString()
  {
       return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Obtiener Reporte de Balance Seguimiento/Equilibrio. xml
   *
   * @param tsFecHorRef       fecha hora de referencia.
   * @param lReportId         Id del reporte.
   * @param header            datos de control de la transacción
   *
   * @return el xml como un Document de DOM.
   *
   * @throws CenBusinessRuleException cualquier error en el procesamiento de
   *                                  datos
   */
  public static Document getDOMReport(Timestamp  tsFecHorRef,
                                      long       lReportId,
                                      CenRqHeaderData header)
    throws CenBusinessRuleException
  {
    Document doc = null;
    // Informes
    List list = null;
    Node refBalance = null;
    Node refReport = null;

    String strUserValidation = null;
    String strValidationFecHorRef = null;
    String strValidation = null;

    //Inicialización de Datos locales
    try{
      //Inicializa documento de salida DOM
      doc = createDocumentDOM(header, tsFecHorRef);
      // createDocumentDOM has already built content, Global, balance and report, so each tag
      // lookup below returns exactly one element and item(0) is not null.
      Element refElement = doc.getDocumentElement();

      NodeList refNodeList = null;
      //Nodo balance
      refNodeList = refElement.getElementsByTagName("balance");
      refBalance = refNodeList.item(0);


      //Datos Reporte.
      SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

      // When validation data exists, the note reads Validated by, then the user, a newline, and
      // the validation time in dd/MM/yyyy HH:mm:ss. When it is absent, the validation element is
      // still added to balance but left empty, so the document shape does not change.
      CenopeBalanceRepValidation pBalanceValidation=CenOpeBpSegasReportHelper.getDataReportValidation(lReportId,tsFecHorRef, header);
      if(pBalanceValidation!=null){
        //<validation>Validated by usuario\ndd/MM/yyyy HH:mm:ss</validation>
        strUserValidation = pBalanceValidation.getUserValidation();
        strValidationFecHorRef= formatter2.format(pBalanceValidation.getFecHorAct());

        strValidation="Validated by "+strUserValidation+"\n"+strValidationFecHorRef;
      }
      else{
        strValidation="";
      }
      //Agrega el nodo validation a balance
      insertNewChildElement(refBalance, "validation", strValidation);

      //Leer el informe ----------------------------------------------------
      refNodeList = refElement.getElementsByTagName("report");
      refReport = refNodeList.item(0);

      //Agregar restricción
      StringBuffer strQuery   = new StringBuffer(_TAM_INICIAL);
      // Builds the search filter from the report id; for example, report 42 gives the text
      // ID_REPORT = 42.
      strQuery.append("ID_REPORT = ");
      strQuery.append(lReportId);

      // Each returned element is a CenopeBalanceRepMedSegas row that configures one column source.
      // A null or empty result sends the document down the placeholder path instead.
      list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(),null);

      //Verificar hay médidas asociadas al reporte
      if( (list != null) && (list.size() > 0) ){
        // Seed of fifteen empty strings copied into each column list, so every day slot exists
        // before set is called on it. A day that never receives a value stays as an empty
        // attribute in the output.
        String strEmpty = "";
        Collection col = new ArrayList<String>(_SIZE_MAX);
        for(int i=0; i<_SIZE_MAX; i++)
          col.add(strEmpty);

        //Listas de valores por medida
        List listFiscalMs = new ArrayList<String>(col);
        List listFeedGasMass = new ArrayList<String>(col);
        List listFeedGasVol = new ArrayList<String>(col);
        List listFeedGasAverage = new ArrayList<String>(col);
        List listFeedGasGJ = new ArrayList<String>(col);
        List listFeedGaskWh = new ArrayList<String>(col);
        List listFeedGasEnergy = new ArrayList<String>(col);

        // The seed collection is reused for the precision list: seven zeros, one per _POSITION
        // constant. A column with no configured row therefore keeps precision 0.
        col = new ArrayList<Integer>(_TAM_INICIAL);
        Integer iEmpty = new Integer(0);
        for(int i=0; i<_TAM_INICIAL; i++)
          col.add(iEmpty);

        List listPrecission = new ArrayList<Integer>(col);

        // Valores para cada medida y después poder sumar
        Hashtable htTotalSumValues = new Hashtable<String, Double>(_TAM_INICIAL);
        /* Resultados de los reportes */
        getMeasurementsReport(list, listFiscalMs, listFeedGasMass,
                              listFeedGasVol, listFeedGasAverage,
                              listFeedGasGJ, listFeedGaskWh,
                              listFeedGasEnergy,
                              listPrecission,
                              tsFecHorRef,
                              header,
                              htTotalSumValues);


          //Guardar resultados en documento
	  setByWeeklySummaryReport(doc, tsFecHorRef,
	                             listFiscalMs,
	                             listFeedGasMass,
	                             listFeedGasVol,
	                             listFeedGasAverage,
	                             listFeedGasGJ,
	                             listFeedGaskWh,
	                             listFeedGasEnergy,
                                 listPrecission,
                                 header,
                                 htTotalSumValues);

      }
      else{
        //Llenar el xml con valores vacios
        initByWeeklySummaryReport(doc);
      }
    }
    catch(CenBusinessRuleException e)
      {
        // Already carries its own code and message, so it is rethrown unchanged, ahead of the
        // broader BusinessRuleException handler below.
        throw e;
      }
    catch(BusinessRuleException ex)
      {
        ex.printStackTrace();
        _logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + ex.toString()+"]");
        // Wrapped with the fixed code -100, using the original error description as both the key
        // and the message.
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
      }
    catch (SQLException e)
      {
        _logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString()+"]");
        String KEY     = "ErrorWhileOperatingDatabase";
        // The database message is inserted into the localized ErrorWhileOperatingDatabase text
        // taken from the header's error bundle.
        String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
      }
    return doc;
 } //getDOMReport

 //Llena documento xml con valores por defecto
 private static final void initByWeeklySummaryReport(Document doc){
	String sValue = "";
	NodeList refNodeList = null;
	Node refReport = null;
	Node refBalance = null;

	//report
        refNodeList = doc.getElementsByTagName("report");
        refReport = refNodeList.item(0);

        //balance
	refBalance = (doc.getElementsByTagName("balance")).item(0);

	// Only one gas_consumption row is written on this path, with every column, including date,
	// left empty. It carries the same attribute set as a filled row, so readers of the document
	// find the same attributes either way.
	Element gas_con = doc.createElement("gas_consumption");
	gas_con.setAttribute("date", sValue);
	gas_con.setAttribute("fiscal_ms", sValue);
	gas_con.setAttribute("feed_gas_mass", sValue);
	gas_con.setAttribute("feed_gas_vol", sValue);
	gas_con.setAttribute("feed_gas_average", sValue);
	gas_con.setAttribute("feed_gas_GJ", sValue);
	gas_con.setAttribute("feed_gas_kWh", sValue);
	gas_con.setAttribute("feed_gas_energy", sValue);
	// monthly gets the same fixed value as on every filled row.
	gas_con.setAttribute("monthly", "2");
	refReport.appendChild(gas_con);

	//Total
	Element total = doc.createElement("total");
	// The placeholder total has the six feed_gas attributes and no fiscal_ms, matching the total
	// built by setByWeeklySummaryReport.
	total.setAttribute("feed_gas_mass", "");
	total.setAttribute("feed_gas_vol", "");
	total.setAttribute("feed_gas_average", "");
	total.setAttribute("feed_gas_GJ", "");
	total.setAttribute("feed_gas_kWh", "");
	total.setAttribute("feed_gas_energy", "");

	refBalance.appendChild(total);
}//initByWeeklySummaryReport


/**
  * Extrae los valores de las Medidas configuradas (CenopeBalanceRepMedSegas) que se asocian al Reporte
  *
  */
private static void getMeasurementsReport(List  list,
	                                      List  listFiscalMs,
	                                      List  listFeedGasMass,
	                                      List  listFeedGasVol,
	                                      List  listFeedGasAverage,
	                                      List  listFeedGasGJ,
	                                      List  listFeedGaskWh,
	                                      List  listFeedGasEnergy,
                                          List  listPrecission,
	                                      Timestamp tsFecHorRef,
	                                      CenRqHeaderData header,
                                          Hashtable htTotalSumValues)
throws BusinessRuleException{

	//Inicialización
	CenopeBalanceRepMedSegas confMed = null;
	Timestamp tsFecHorMed = null;
	List lstMeasures = new ArrayList<CenBdiMeasureReadingsRequestData>(_TAM_INICIAL);
	List lMeasurements = new ArrayList<CenBdiMeasureReadingsValuesData>(_TAM_INICIAL);
	CenBdiMeasureReadingsRequestData data = null;
	CenBdiMeasureReadingsValuesData values = null;

	/* Lista donde se almacenan las formulas. */
        CenBdiFormuladorAuxFormulaData fData = null;
	List lstForms = new ArrayList<CenBdiFormuladorAuxFormulaData>(_TAM_INICIAL);
        Timestamp tsFecHorFormIni = null;
        Timestamp tsFecHorForm = null;

        //Context de la medida, dada una fecha
        Map hContextMeasures = new Hashtable<String,CenBdiFormuladorAuxMeasuresData>(_TAM_INICIAL);
        //StringBuffer para almacenar clave en hash
        StringBuffer strKEY = null;
        CenBdiFormuladorAuxMeasuresData mData = null;
	//Resultados evaluación de formulas.
        List lResultForms = new ArrayList<CenBdiFormuladorAuxFormulaData>(_TAM_INICIAL);


      /* Valores usados a la hora de calcular las sumatorias para media de
       * cada uno
       * las sumatorias por semana
       */
      double dTotalSumFeedGasMass = 0.0;
      // The six running sums are declared outside the row loop. Each row adds only to the sum of
      // its own column, and the sums carry across rows; fiscal_ms has no sum.
      double dTotalSumFeedGasVol = 0.0;
      double dTotalSumFeedGasAverage = 0.0;
      double dTotalSumFeedGasGJ = 0.0;
      double dTotalSumFeedGaskWh = 0.0;
      double dTotalSumFeedGasEnergy = 0.0;
      // Holds one result's numeric value before it is added to a column sum. It is reset to 0 for
      // each result, so an empty result adds nothing.
      double dTotalSumAux = 0.0;

  try{

	  //Fecha para Request.
	  Calendar calReq = GregorianCalendar.getInstance();
	  // Only the month number of the reference time is kept here; each result is later matched on
	  // this month and on its day of month.
	  calReq.setTime(new Date(tsFecHorRef.getTime()));
	  //Obtiene Mes
	  int REQ_MONTH = calReq.get(Calendar.MONTH);

	  //Para cada medida obtiene sus valores.
	  int SIZE = list.size();
	  // Each row goes through the same steps in order: build requests, fetch readings, evaluate
	  // formulas, then store the results. A row with a formula code takes the formula branch even
	  // if it also has a measure code.
	  for(int i=0; i<SIZE; i++){
		  //Obtiene Configuración de la Medida.
		  confMed = (CenopeBalanceRepMedSegas)list.get(i);

		  //Verifica precisión de la medida.
		  setPrecission(listPrecission, confMed);

		  if(!confMed.isNullCodFor()){

			  //Crea formula.
			  lstForms = new ArrayList<CenBdiFormuladorAuxFormulaData>(15);
			  //Primer día del mes
			  tsFecHorFormIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");

			  /* Modifica Fecha Referencia de lstForms */
                          for (int j=0;j<15;j++){
			    // Fifteen requests are built, with j from 0 to 14. All carry the row's formula
			    // code and order 1, and each reference time is moved from the month start given by
			    // truncDate, with j as one of the offsets.
			    fData = new CenBdiFormuladorAuxFormulaData();
			    fData.setCodFor(new Long(confMed.getCodFor()));
			    fData.setOrder(new Long(1));
			    tsFecHorForm = CenBdiDateFunctionsHelper.moveDate(tsFecHorFormIni,0,0, j, 0,0,0);
			    fData.setFecHorRef(tsFecHorForm);
			    lstForms.add(fData);
                          }


		  }//Fin es formula.

		  //Medidas.
		  else if(!confMed.isNullCodMedida()){
			  //Mapear confMed a BDM Measurements Request.
			  data = CenOpeBpSegasReportHelper.getByWeeklyMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
			  // A measure row gets fresh request and result lists. If getByWeeklyMeasureData
			  // returns null, the request list stays empty and the readings service is not called
			  // for it.
			  lstMeasures = new ArrayList<CenBdiMeasureReadingsRequestData>(_TAM_INICIAL);
			  lMeasurements = new ArrayList<CenBdiMeasureReadingsValuesData>(_TAM_INICIAL);
			  if(data!=null){
					  lstMeasures.add(data);
                                  }

		  }//Fin es medida.


	  //Obtener valor P desde BDM para cada medida. ---------------------------------
          _logInstance.trace("CenOpeBpSegasReportByWeeklySummary: Init search measurements values in BDM .... "+confMed.getDesMedidaOpe());
	  // The readings service is called only when at least one request exists; otherwise
	  // lMeasurements keeps its current contents.
	  int MEASURES_SIZE = lstMeasures.size();
	  if(MEASURES_SIZE > 0){
		  lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
	  }

          _logInstance.trace("CenOpeBpSegasReportByWeeklySummary: End search measurements values in BDM .... "+confMed.getDesMedidaOpe());
	  //Fin-------------------------------------------------------------------------------

	  //Evaluación de Fórmula.
	  int FORMS_SIZE = lstForms.size();
          // Formulas are evaluated whenever lstForms holds requests. Their readings come from the
          // context built just below out of lMeasurements.
          if(FORMS_SIZE > 0){

                _logInstance.trace("CenOpeBpSegasReportByWeeklySummary: Init context measurements .... "+confMed.getDesMedidaOpe());
		//Crear contexto de las medidas, para organizar el P.
		int SIZE_CONTEXT_MEASURES = lMeasurements.size();
		for (int j=0; j<SIZE_CONTEXT_MEASURES; j++){
		    values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
                    //En la lista no deben aparecer las medidas enumeradas.
                    //La clave valor del hash es el código de la medida y su fecha.
                    if(values.getDescValueEnumIsNull()){
                      // Readings with an enumerated description are left out of the context. Every
                      // other reading becomes an entry keyed by measure code, a space and the full
                      // date text, so two readings of the same measure and date share a key and
                      // the later one replaces the earlier.
                      mData = new CenBdiFormuladorAuxMeasuresData();
                      mData.setCodMeasure(new Long(values.getMeasureCode()));
                      mData.setFecHorRef(values.getMeasureDate());
                      if(!values.getValueIsNull()){
			      mData.setValue(new Double(values.getValue()));
                      }else {
			      // A missing reading value is stored as positive infinity rather than left null,
			      // so every context entry holds a number.
			      mData.setValue(new Double(Double.POSITIVE_INFINITY));
                      }//end else.

                      //Creando Key.
		      strKEY = new StringBuffer(_TAM_INICIAL);
		      strKEY.append(mData.getCodMeasure());
		      strKEY.append(' ');
		      strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
		      hContextMeasures.put(strKEY.toString(), mData);
                    }//Fin No enumerada.
		}//Fin Agregar valores al Contexto.
                _logInstance.trace("CenOpeBpSegasReportByWeeklySummary: End context measurements .... "+confMed.getDesMedidaOpe());

                _logInstance.trace("CenOpeBpSegasReportByWeeklySummary: Init Evaluate Forms .... "+confMed.getDesMedidaOpe());
		// The formula helper receives the measure context plus three empty maps. Its result list
		// is read only in the formula branch below.
		lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable<String,CenBdiFormuladorAuxMeasuresData>(_TAM_INICIAL), hContextMeasures
		                                                             , new Hashtable<>(_TAM_INICIAL)
									     , new Hashtable<>(_TAM_INICIAL)
									     , header);
                _logInstance.trace("CenOpeBpSegasReportByWeeklySummary: End Evaluate Forms .... "+confMed.getDesMedidaOpe());


          }//Fin evaluación de la formula.


	  //Guardar Resultados .......................................................

         if(!confMed.isNullCodFor()){
                    // Formula branch: each result is rounded to the row's precision, which is 0
                    // when unset, and placed according to the day of its reference time.
                    String sValue = "";
                    /* Resultado de la formula */
                    for (int j=0; j<lResultForms.size();j++){

                      /* resultado dTotal mediante el calculo de las sumatorias de
                       * las formulas cada uno */
                      dTotalSumAux = 0.0;
                      fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);

                        /* Ajuste de precision */
                        int iPrecission = 0;
                        if(!confMed.isNullDecimalNumberPrecision()){
                             iPrecission = (new Long(confMed.getDecimalNumberPrecision())).intValue();
                        }

                        // A result with no value is stored as an empty string and adds 0 to the
                        // sum.
                        if(fData.getValue()!=null) {

                        	sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), iPrecission, header);
                        	/* resultado dTotal mediante el calculo de las sumatorias de
                        	* las formulas cada uno */
                        	dTotalSumAux = fData.getValue().doubleValue();

                        }else {
                          sValue = "";
                        }

                        //Obtiene la fecha de la medida.
                        tsFecHorMed = fData.getFecHorRef();
                        Calendar cal = GregorianCalendar.getInstance();
                        cal.setTime(new Date(tsFecHorMed.getTime()));
                        //Obtiene Mes
                        int FORM_MONTH = cal.get(Calendar.MONTH);

                        //Sólo mes actual y 15 días.
                        if(REQ_MONTH == FORM_MONTH && cal.get(Calendar.DATE) <= _SIZE_MAX){

                          // Worked case: a result dated day 7 of the reference month goes to index
                          // 6 of the column named by the row. A result dated day 16 or later, or
                          // in another month, is skipped and adds nothing. fiscal_ms values are
                          // placed but never summed.
                          if(confMed.getDesMedidaOpe().equals(_FISCAL_MS)){
                            listFiscalMs.set(cal.get(Calendar.DATE)-1, sValue);
                          }
                          else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS)){
                            listFeedGasMass.set(cal.get(Calendar.DATE)-1, sValue);
                            dTotalSumFeedGasMass += dTotalSumAux;
                          }
                          else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL)){
                            listFeedGasVol.set(cal.get(Calendar.DATE)-1, sValue);
                            dTotalSumFeedGasVol += dTotalSumAux;
                          }
                          else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE)){
                            listFeedGasAverage.set(cal.get(Calendar.DATE)-1, sValue);
                            dTotalSumFeedGasAverage += dTotalSumAux;
                          }
                          else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ)){
                            listFeedGasGJ.set(cal.get(Calendar.DATE)-1, sValue);
                            dTotalSumFeedGasGJ += dTotalSumAux;
                          }
                          else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH)){
                            listFeedGaskWh.set(cal.get(Calendar.DATE)-1, sValue);
                            dTotalSumFeedGaskWh += dTotalSumAux;
                          }
                          else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY)){
                            listFeedGasEnergy.set(cal.get(Calendar.DATE)-1, sValue);
                            dTotalSumFeedGasEnergy += dTotalSumAux;
                          }
                        }
                        // After the row's last result, all six running sums are copied into the
                        // shared Hashtable, so it holds the sums of every row processed so far. A
                        // row with no results writes nothing here.
                        if(j==lResultForms.size()-1) {
                           htTotalSumValues.put(_FEED_GAS_MASS, new Double(dTotalSumFeedGasMass));
                           htTotalSumValues.put(_FEED_GAS_VOL, new Double(dTotalSumFeedGasVol));
                           htTotalSumValues.put(_FEED_GAS_AVERAGE, new Double(dTotalSumFeedGasAverage));
                           htTotalSumValues.put(_FEED_GAS_GJ, new Double(dTotalSumFeedGasGJ));
                           htTotalSumValues.put(_FEED_GAS_KWH, new Double(dTotalSumFeedGaskWh));
                           htTotalSumValues.put(_FEED_GAS_ENERGY, new Double(dTotalSumFeedGasEnergy));
                        }

                     }

         }//Fin es formula.
	 else if(!confMed.isNullCodMedida()) { //Medidas.
                 
		 // Measure branch: each returned reading gets the same rounding, day placement and summing
		 // as formula results.
		 int SIZE_M = lMeasurements.size();
		 for(int j=0;j< SIZE_M;j++){
			 String sValue = "";
                         /* resultado dTotal mediante el calculo de las sumatorias de
                          * las medidas cada una */
                         dTotalSumAux = 0.0;

                         /* Ajuste de precision */
                         int iPrecission = 0;
                         
                         if(!confMed.isNullDecimalNumberPrecision()){
                             iPrecission = (new Long(confMed.getDecimalNumberPrecision())).intValue();
                         }

                         values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
                         // A reading with no value is stored as an empty string, and its
                         // dTotalSumAux stays 0.
                         if (!values.getValueIsNull()) {
                        	 
                             sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission, header);
                             /* resultado dTotal mediante el calculo de las sumatorias de
                              * las medidas cada una */
                             dTotalSumAux = values.getValue();
                             
                         }else {
                           sValue = "";
                         }
                         
                         // A reading without a date is placed in no column. Its value is also
                         // never added to a sum, because the sum update sits inside this check.
                         if( !values.getMeasureDateIsNull()){
                             
                             //Obtiene la fecha de la medida.
                             tsFecHorMed = values.getMeasureDate();
                             Calendar cal = GregorianCalendar.getInstance();
                             cal.setTime(new Date(tsFecHorMed.getTime()));
                             //Obtiene Mes
                             int MEASURE_MONTH = cal.get(Calendar.MONTH);

                             //Sólo mes actual y 15 días.
                             if(REQ_MONTH == MEASURE_MONTH && cal.get(Calendar.DATE) <= _SIZE_MAX){

                               if(confMed.getDesMedidaOpe().equals(_FISCAL_MS)){
                                 listFiscalMs.set(cal.get(Calendar.DATE)-1, sValue);
                               }
                               else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS)){
                                 listFeedGasMass.set(cal.get(Calendar.DATE)-1, sValue);
                dTotalSumFeedGasMass += dTotalSumAux;
              }
              else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL)){
                listFeedGasVol.set(cal.get(Calendar.DATE)-1, sValue);
                dTotalSumFeedGasVol += dTotalSumAux;
              }
              else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE)){
                listFeedGasAverage.set(cal.get(Calendar.DATE)-1, sValue);
                dTotalSumFeedGasAverage += dTotalSumAux;
              }
              else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ)){
                listFeedGasGJ.set(cal.get(Calendar.DATE)-1, sValue);
                dTotalSumFeedGasGJ += dTotalSumAux;
              }
              else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH)){
                listFeedGaskWh.set(cal.get(Calendar.DATE)-1, sValue);
                dTotalSumFeedGaskWh += dTotalSumAux;
              }
              else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY)){
                listFeedGasEnergy.set(cal.get(Calendar.DATE)-1, sValue);
                dTotalSumFeedGasEnergy += dTotalSumAux;
              }
            }
          }
          
                         // The same copy of all six sums as in the formula branch, done after the
                         // last reading.
                         if( j==SIZE_M-1 ) {
                            htTotalSumValues.put(_FEED_GAS_MASS, new Double(dTotalSumFeedGasMass));
                            htTotalSumValues.put(_FEED_GAS_VOL, new Double(dTotalSumFeedGasVol));
                            htTotalSumValues.put(_FEED_GAS_AVERAGE, new Double(dTotalSumFeedGasAverage));
                            htTotalSumValues.put(_FEED_GAS_GJ, new Double(dTotalSumFeedGasGJ));
                            htTotalSumValues.put(_FEED_GAS_KWH, new Double(dTotalSumFeedGaskWh));
                            htTotalSumValues.put(_FEED_GAS_ENERGY, new Double(dTotalSumFeedGasEnergy));
                         }
                       }
        }
   }//Fin primer ciclo.

  }
  catch(InvalidRequest e){
        String KEY = "InvalidXMLFormat";
        // An InvalidRequest from the helpers is reported as InvalidXMLFormat, with _INPUT, which
        // is 0, as the message argument.
        String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), new Integer(_INPUT));
	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
	}
  catch (SQLException e){
	  _logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString()+"]");
	  String KEY = "ErrorWhileOperatingDatabase";
	  // Same database error mapping as in getDOMReport, with code -100.
	  String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
	  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
	}
}//getMeasurementsReport

/**
 * Asigna la precisión de la medida.
 *
 * */
private static final void setPrecission(List  listPrecission, CenopeBalanceRepMedSegas confMed){

  // Precision defaults to 0 when the row has no configured decimal precision.
  int iPrecission = 0;
  if(!confMed.isNullDecimalNumberPrecision()){
    iPrecission = (new Long(confMed.getDecimalNumberPrecision())).intValue();
  }

  // The row's name picks the slot. A name that matches no column leaves the list unchanged, and a
  // later row with the same name overwrites the earlier precision.
  if(confMed.getDesMedidaOpe().equals(_FISCAL_MS)){
    listPrecission.set(_FISCAL_MS_POSITION, new Integer(iPrecission));
  }
  else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS)){
    listPrecission.set(_FEED_GAS_MASS_POSITION, new Integer(iPrecission));
  }
  else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL)){
    listPrecission.set(_FEED_GAS_VOL_POSITION, new Integer(iPrecission));
  }
  else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE)){
    listPrecission.set(_FEED_GAS_AVERAGE_POSITION, new Integer(iPrecission));
  }
  else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ)){
    listPrecission.set(_FEED_GAS_GJ_POSITION, new Integer(iPrecission));
  }
  else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH)){
    listPrecission.set(_FEED_GAS_KWH_POSITION, new Integer(iPrecission));
  }
  else if(confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY)){
    listPrecission.set(_FEED_GAS_ENERGY_POSITION, new Integer(iPrecission));
  }

}//end setPrecission.

/**
  * Modifica los nodos del xml
  *
  */
private static final void setByWeeklySummaryReport(Document doc,
	                                           Timestamp tsFecHorRef,
	                       	                   List  listFiscalMs,
	                       	                   List  listFeedGasMass,
	                       	                   List  listFeedGasVol,
	                       	                   List  listFeedGasAverage,
	                       		   	   List  listFeedGasGJ,
	                       		   	   List  listFeedGaskWh,
	                       		   	   List  listFeedGasEnergy,
                                                   List  listPrecission,
                                                   CenRqHeaderData header,
                                                   Hashtable htTotalSumValues

      ) {

  //Variables para extracción de datos y modificación del Docuemento--------------------------
  Timestamp tsFecHorMed = null;
  NodeList refNodeList = null;
  Node refReport = null;
  Node refBalance = null;

  int iPrecission = 0;
  String strValue = "";
  double dValue = 0;

  // Suma de todos las medias para el total por semana
  double dMass = 0.0, dVol = 0.0, dAverage = 0.0;
  double dGJ = 0.0, dkWh = 0.0, dEnergy = 0.0;
  // A sum missing from the Hashtable reads as 0.0; this happens for every column when no row
  // produced any result.
  if(htTotalSumValues.get(_FEED_GAS_MASS) != null)
    dMass = ((Double)htTotalSumValues.get(_FEED_GAS_MASS)).doubleValue();
  if(htTotalSumValues.get(_FEED_GAS_VOL) != null)
    dVol = ((Double)htTotalSumValues.get(_FEED_GAS_VOL)).doubleValue();
  if(htTotalSumValues.get(_FEED_GAS_AVERAGE) != null)
    dAverage = ((Double)htTotalSumValues.get(_FEED_GAS_AVERAGE)).doubleValue();
  if(htTotalSumValues.get(_FEED_GAS_GJ) != null)
    dGJ = ((Double)htTotalSumValues.get(_FEED_GAS_GJ)).doubleValue();
  if(htTotalSumValues.get(_FEED_GAS_KWH) != null)
    dkWh = ((Double)htTotalSumValues.get(_FEED_GAS_KWH)).doubleValue();
  if(htTotalSumValues.get(_FEED_GAS_ENERGY) != null)
    dEnergy = ((Double)htTotalSumValues.get(_FEED_GAS_ENERGY)).doubleValue();
  // Indican si hay algún valor != null en cada lista
  boolean boo_Mass = false;
  // Each flag becomes true once its column has a non-empty day value. Together with the sum, it
  // decides whether that column's total is printed.
  boolean boo_Vol = false;
  boolean boo_Average = false;
  boolean boo_GJ = false;
  boolean boo_kWh = false;
  boolean boo_Energy = false;
  // Counts the days that have an average value; this count is the divisor for the average total.
  int nContAve = 0;
  //--------------------------------------------------------------------

  // Informe --------------------------------------------------------------------------------
  refNodeList = doc.getElementsByTagName("report");
  refReport = refNodeList.item(0);

  //Agregar valores medidos
  //Fecha
  Calendar cal = GregorianCalendar.getInstance();
  // The calendar starts from the reference time, and only its day of month changes below, so every
  // row date falls in the reference month.
  cal.setTime(new Date(tsFecHorRef.getTime()));

  // All column lists have fifteen slots, so the mass list's size gives fifteen rows, one for each
  // day from 1 to 15.
  int SIZE = listFeedGasMass.size();
  for(int i=0; i<SIZE; i++){

    //Fecha
    cal.set(Calendar.DATE, i+1); //Día i+1 del mes.
    tsFecHorMed = new Timestamp(cal.getTime().getTime());

    //Agrega nodo
    Element gas_con = doc.createElement("gas_consumption");
    // The date text comes from getDateAsString, which uses the header's language and country.
    gas_con.setAttribute("date", getDateAsString(cal.getTime(), header));
    gas_con.setAttribute(_FISCAL_MS, (String)listFiscalMs.get(i));

    strValue = (String)listFeedGasMass.get(i);
    // A non-empty slot marks that the column has data. Empty slots are still written, as empty
    // attributes.
    if(strValue!=null && !"".equals(strValue)){
      dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
      boo_Mass = true;     
    }    
    gas_con.setAttribute(_FEED_GAS_MASS, strValue);
    
    strValue = (String)listFeedGasVol.get(i);
    if(strValue!=null && !"".equals(strValue)){
      dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
      boo_Vol = true;
    }
    gas_con.setAttribute(_FEED_GAS_VOL, strValue);
    
    strValue = (String)listFeedGasAverage.get(i);
    if(strValue!=null && !"".equals(strValue)){
      dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
      boo_Average = true;
      // Incremented together with boo_Average, so boo_Average being true guarantees that this
      // count is at least 1.
      nContAve++;
    }    
    gas_con.setAttribute(_FEED_GAS_AVERAGE, strValue);
    
    strValue = (String)listFeedGasGJ.get(i);
    if(strValue!=null && !"".equals(strValue)){
      dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);      
      boo_GJ = true;
    }
    gas_con.setAttribute(_FEED_GAS_GJ, strValue);
    
    strValue = (String)listFeedGaskWh.get(i);
    if(strValue!=null && !"".equals(strValue)){
      dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
      boo_kWh = true;      
    }    
    gas_con.setAttribute(_FEED_GAS_KWH, strValue);
    
    strValue = (String)listFeedGasEnergy.get(i);
    if(strValue!=null && !"".equals(strValue)){
      dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);      
      boo_Energy = true;
    }    
    gas_con.setAttribute(_FEED_GAS_ENERGY, strValue);
    
    // monthly gets the same fixed value on every row, as on the placeholder path.
    gas_con.setAttribute("monthly", "2");
    refReport.appendChild(gas_con);
  }

  // Total --------------------------------------------------------------------------------
  refBalance = (doc.getElementsByTagName("balance")).item(0);
  
  iPrecission = 0;
  //Total.
  Element total = doc.createElement("total");
  strValue = "";
  // A total is printed when the column has at least one day value or a positive sum, rounded with
  // the column's precision. Otherwise the attribute is empty. Mass needs no else branch because
  // strValue was just set to empty.
  if(boo_Mass || dMass > 0) { // Si hay valor para la lista
      iPrecission = ((Integer)listPrecission.get(_FEED_GAS_MASS_POSITION)).intValue();
      strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(dMass, iPrecission, header);      
  }
  total.setAttribute(_FEED_GAS_MASS, strValue);
  
  if(boo_Vol || dVol > 0) { 
    iPrecission = ((Integer)listPrecission.get(_FEED_GAS_VOL_POSITION)).intValue();
    strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(dVol, iPrecission, header);
  }else {
    strValue = "";
  }
  total.setAttribute(_FEED_GAS_VOL, strValue);

  // Java precedence reads this as boo_Average || (dAverage > 0 && nContAve > 0), so the divisor is
  // never 0 here. Example: day values 10.0 and 12.0 give 22.0 / 2 = 11.0, which is then rounded to
  // the column's precision.
  if(boo_Average || dAverage > 0 && nContAve > 0) { 
      iPrecission = ((Integer)listPrecission.get(_FEED_GAS_AVERAGE_POSITION)).intValue();
      strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(dAverage / nContAve, iPrecission, header);      
  } else {
      strValue = "";
  }  
  total.setAttribute(_FEED_GAS_AVERAGE, strValue);
  
  if(boo_GJ || dGJ > 0) {
      iPrecission = ((Integer)listPrecission.get(_FEED_GAS_GJ_POSITION)).intValue();
      strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(dGJ , iPrecission, header);
  }else {
    strValue = "";    
  }
  total.setAttribute(_FEED_GAS_GJ, strValue);
  
  if( boo_kWh || dkWh > 0) {
      iPrecission = ((Integer)listPrecission.get(_FEED_GAS_KWH_POSITION)).intValue();
      strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(dkWh, iPrecission, header);
  }else {
    strValue = "";    
  }  
  total.setAttribute(_FEED_GAS_KWH, strValue);
  
  if( boo_Energy || dEnergy > 0) {
    iPrecission = ((Integer)listPrecission.get(_FEED_GAS_ENERGY_POSITION)).intValue();
    strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergy, iPrecission, header);
  }else {
    strValue = "";    
  }  
  total.setAttribute(_FEED_GAS_ENERGY, strValue);
  
  //Agregar.
  refBalance.appendChild(total);

}//setByWeeklySummary.

/**
 * Formats with the pattern d-MM-yyyy in a locale built from the header's language and country
 * codes. Day 5 of month 3 prints as 5-03, followed by the four-digit year.
 */
private static final String getDateAsString(Date tsFecHorRef, CenRqHeaderData header){
  String strValue = null;
  Locale currentLocale = null;
  String strLanguageCode = header.getLanguage().getLanguageCode();
  String strCountryCode = header.getCountry().getCountryCode();
  currentLocale = new Locale(strLanguageCode, strCountryCode);
  SimpleDateFormat formatter = new SimpleDateFormat("d-MM-yyyy",currentLocale);
  strValue = formatter.format(tsFecHorRef);
  return strValue;
}//getDateAsString.

/**
 * Builds the empty skeleton content > Global > balance > report that the other methods search by
 * tag name. content carries user and session attributes from the header, and its method attribute
 * is left empty.
 */
private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef)
throws BusinessRuleException
{
Document doc = null;
Timestamp tsFecIni = null;
Timestamp tsFecFin = null;

try
{
  //Obtiene una instancia de la fábrica de documentos
  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

  //Usar la fábrica para obtener una instancia documento en blanco
  DocumentBuilder builder = factory.newDocumentBuilder();
  doc = builder.newDocument();

  //Inserta root "content"
  //Agrega header
  Element content = doc.createElement("content");
  content.setAttribute("method", "");
  //Sub nodo attributos
  content.setAttribute("user", String.valueOf(header.getUser().getId()));
  content.setAttribute("userName", header.getUser().getName());
  content.setAttribute("language", header.getLanguage().getLanguageCode());
  content.setAttribute("country", header.getCountry().getCountryCode());
  content.setAttribute("sessionId", header.getSessionId());
  content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));

  //Insertar Global Data
  Element global = doc.createElement("Global");

  //Nodo balance
  Element balance = doc.createElement("balance");
  SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM");

  //Informe con fecha del reporte
  Element report = doc.createElement("report");
  // report_date holds the reference year and month as yyyy_MM, formatted in the default locale.
  report.setAttribute("report_date", formatter.format(tsFecHorRef));
  balance.appendChild(report);

  global.appendChild(balance);

  //Agrega el nodo Global
  content.appendChild(global);

  //Mensaje
  doc.appendChild(content);
}
catch (ParserConfigurationException e)
{
  _logInstance.error("[" + (new Timestamp(System.currentTimeMillis()).toString()) + "]: Error [" + e.toString()+"]");
  String KEY     = "ErrorWhileExecutingMethod";
  String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
  // A parser setup failure becomes the localized ErrorWhileExecutingMethod message, with code
  // -100.
  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
}
return doc;
} //createDocumentDOM

/**
  * Agrega al nodo padre un nodo hijo con el valor de texto indicado, p.ej.
  * <validation>
  * </validation>
  *
  * */
private static void insertNewChildElement(Node parentNode,
                                   String   childName,
                                   String   childValue)
{
  // Both nodes are created by the parent's own document, which DOM requires before appendChild.
  // The new child is added after any existing children of the parent.
  Element newChild = parentNode.getOwnerDocument().createElement(childName);
  Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
  newChild.appendChild(newChildValueNode);
  parentNode.appendChild(newChild);
}

}
