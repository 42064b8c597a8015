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
 * <p>Description: generacion del documento DOM del informe resumen mensual </p>
 */
public class CenOpeBpSegasReportMonthlySummary {
    /*
     * Metodo publico toString.
     * @return String
     */
    /**
     * public String toString()
     */
    public String toString() {
        return ObjectAnalyzer.toString(this,false,true);
    }

    /*
     * Metodo publico getDOMReport
     * @param   tsFecHorRef Timestamp
     * @param   lReportId long
     * @param   header CenRqHeaderData
     * @return Document
     * @throws  CenBusinessRuleException
     */
    /**
     * public static Document getDOMReport(Timestamp tsFecHorRef, long lReportId,
     * CenRqHeaderData header)
     */
    public static Document getDOMReport(Timestamp tsFecHorRef, long lReportId, CenRqHeaderData header) 
                                                                throws CenBusinessRuleException {
        // Builds the monthly summary document for one report and the month of tsFecHorRef.
        // BusinessRuleException and SQLException are turned into CenBusinessRuleException with
        // code -100.
        Document                     doc                        = null;
        List                         list                       = null;
        Node                         refBalance                 = null; 
        String                       strUserValidation          = null; 
        String                       strValidationFecHorRef     = null; 
        String                       strValidation              = null; 

        try {

            // Creo el documento DOM
            doc = createDocumentDOM(header, tsFecHorRef);
            
            // Obtener validacion de un determinado informe
            Element refElement = doc.getDocumentElement();
            NodeList refNodeList = refElement.getElementsByTagName("balance");
            // createDocumentDOM builds exactly one balance element.
            refBalance = refNodeList.item(0);
                         
            // Deinicion del formateador para mostrar la fecha
            SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
            // Obtengo los datos de la tabla CENOPE_BALANCE_REP_VALIDATION
            CenopeBalanceRepValidation pBalanceValidation = 
                CenOpeBpSegasReportHelper.getDataReportValidation(lReportId, tsFecHorRef, header);
            // Without a validation record, the validation element is still written with empty
            // text.
            if (pBalanceValidation != null) {
                // Obtengo el usuario que ha validado el informe
                strUserValidation = pBalanceValidation.getUserValidation();
                // Obtengo el fecha en formato string del usuario que ha validado
                strValidationFecHorRef = 
                    formatter2.format (pBalanceValidation.getFecHorAct());
                // Concateno la fecha con el usuario que ha validado
                strValidation = 
                    "Validated by " + strUserValidation + "\n" + strValidationFecHorRef;
            }else{
                strValidation = "";
            }
            // Inserto el la validacion en el documento DOM
            insertNewChildElement(refBalance, "validation", strValidation);


            // This is the filter passed to search, e.g. "ID_REPORT = 42".
            StringBuffer strQuery = new StringBuffer(7);
            strQuery.append("ID_REPORT = ");
            strQuery.append(lReportId);
            
            // Realiza el busqueda de todas las opciones
            list = (List) CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);

            if (list != null && list.size() > 0) {
                // Se modifica dato al informe
                Calendar calReq = GregorianCalendar.getInstance ();
                calReq.setTime (new java.util.Date(tsFecHorRef.getTime()));
                // This is the number of days in the month of the reference date, e.g. 29 for
                // February 2024. It sets the number of day rows in the report.
                int SIZE_MAX =  calReq.getActualMaximum(Calendar.DAY_OF_MONTH);
                
                String          strEmpty                = "";
                // Every column starts with one empty string per day, because getMeasurementsReport
                // fills it with set(day - 1), and set throws unless that slot already exists. Each
                // list below is its own copy, so filling one column leaves the others unchanged.
                Collection col = new ArrayList(SIZE_MAX);
                for (int i = 0; i < SIZE_MAX; i++) 
                    col.add(strEmpty);
                List            listFiscalMs            = new ArrayList(col);
                List            listFeedGasMass         = new ArrayList(col);
                List            listFeedGasVol          = new ArrayList(col);
                List            listFeedGasAverage      = new ArrayList(col);
                List            listFeedGasGJ           = new ArrayList(col);
                List            listFeedGaskWh          = new ArrayList(col);
                List            listFeedGasEnergy       = new ArrayList(col);
                
                // Seven zeros, one per *_POSITION constant (0 to 6). A column whose meter has no
                // precision keeps 0.
                col = new ArrayList(_TAM_INICIAL);
                Integer iEmpty = new Integer(0);
                for (int i = 0; i < _TAM_INICIAL; i++) 
                    col.add(iEmpty);
                List            listPrecission            = new ArrayList(col);
                
                // Tabla con los totales del mes de cada una de las columnas
                Hashtable htTotalSumValues = new Hashtable(_TAM_INICIAL);

                // Obtengo los valores a mostrar
                getMeasurementsReport(list, 
                                      listFiscalMs, 
                                      listFeedGasMass, 
                                      listFeedGasVol, 
                                      listFeedGasAverage,
                                      listFeedGasGJ,
                                      listFeedGaskWh,
                                      listFeedGasEnergy,
                                      listPrecission,
                                      tsFecHorRef, 
                                      header, 
                                      htTotalSumValues);

                // Se van aceptando los datos y se crea el documento...
                setMonthlySummaryReport(doc, 
                                        tsFecHorRef, 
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
            } else {
                // No meter is configured for the report, so a single placeholder row with empty
                // values and monthly "2" is written, plus an empty totals row.
                initMonthlySummaryReport(doc);
            }
            return doc;
        } catch (CenBusinessRuleException e) {
            // Errors already turned into CenBusinessRuleException by the helpers pass through
            // unchanged. This catch has to come before the BusinessRuleException one, so they are
            // not wrapped a second time.
            throw e;
        } catch (BusinessRuleException ex) {
            ex.printStackTrace();
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + ex.toString() + "]");
            // The error description is used both as the key and as the message.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                ex.getErrorDescription());
        } catch (SQLException e) {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            // The message comes from the error bundle, with the SQL message as its argument.
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    } // Fin de getDOMReport

    /**
    * Inicializo el documento con el informe con valores por defecto vacios
    */
    private static final void initMonthlySummaryReport(Document doc) {

        // This relies on the structure from createDocumentDOM; report and balance are each taken
        // as the first element with that name.
        String sValue                = "";
        NodeList    refNodeList      = null;
        Node        refReport        = null;
        Node        refBalance       = null;

        refNodeList = doc.getElementsByTagName("report");
        refReport = refNodeList.item(0);
        refBalance = doc.getElementsByTagName("balance").item(0);

        Element gas_con = doc.createElement("gas_consumption");
        gas_con.setAttribute("date", sValue);
        gas_con.setAttribute("fiscal_ms", sValue);
        gas_con.setAttribute("feed_gas_mass", sValue);
        gas_con.setAttribute("feed_gas_vol", sValue);
        gas_con.setAttribute("feed_gas_average", sValue);
        gas_con.setAttribute("feed_gas_GJ", sValue);
        gas_con.setAttribute("feed_gas_kWh", sValue);
        gas_con.setAttribute("feed_gas_energy", sValue);
        // "2" marks the placeholder row; rows built from data use "1".
        gas_con.setAttribute("monthly", "2");
        refReport.appendChild(gas_con);

        Element total = doc.createElement("total");
        total.setAttribute("feed_gas_mass_total", "");
        total.setAttribute("feed_gas_vol_total", "");
        total.setAttribute("feed_gas_average_total", "");
        total.setAttribute("feed_gas_GJ_total", "");
        total.setAttribute("feed_gas_kWh_total", "");
        total.setAttribute("feed_gas_energy_total", "");
        refBalance.appendChild(total);

    } // Fin de initMonthlySummaryReport

    /**
     * Obtiene los medidores configurados para los informes
     * @param list List
     * @param listFiscalMs List
     * @param listFeedGasGJ List
     * @param listFeedGaskWh List
     * @param listFeedGasEnergy List
     * @param listPrecission List
     * @param tsFecHorRef Timestamp
     * @param header CenRqHeaderData
     * @param htTotalSumValues Hastaable
     * @throws BusinessRuleException
     */
    private static void getMeasurementsReport(List list, 
                                              List listFiscalMs,
                                              List listFeedGasMass, 
                                              List listFeedGasVol, 
                                              List listFeedGasAverage,
                                              List listFeedGasGJ, 
                                              List listFeedGaskWh, 
                                              List listFeedGasEnergy, 
                                              List listPrecission,
                                              Timestamp tsFecHorRef, 
                                              CenRqHeaderData header, 
                                              Hashtable htTotalSumValues)
        throws BusinessRuleException {

        // For each configured meter, gets its daily values, either by evaluating its formula for
        // each day of the month or by reading its monthly measure data. The values are rounded to
        // the meter's precision and put into the column matching its description.
        CenopeBalanceRepMedSegas        confMed                     = null;
        Timestamp                       tsFecHorMed                 = null;
        List	lstMeasures                = new ArrayList(_TAM_INICIAL);
        List	lMeasurements              = new ArrayList(_TAM_INICIAL);
        CenBdiMeasureReadingsRequestData    data                    = null;
        CenBdiMeasureReadingsValuesData     values                  = null;
        CenBdiFormuladorAuxFormulaData		fData                   = null;
        List                            lstForms                    = new ArrayList(_TAM_INICIAL);
        Timestamp                       tsFecHorFormIni             = null;
        Timestamp                       tsFecHorForm                = null;
        Map	hContextMeasures               = new Hashtable(_TAM_INICIAL);
        StringBuffer					strKEY                      = null;
        CenBdiFormuladorAuxMeasuresData	mData                       = null;
        List                            lResultForms                = new ArrayList(_TAM_INICIAL);
        double                          dTotalSumFeedGasMass        = 0;
        double                          dTotalSumFeedGasVol         = 0;
        double                          dTotalSumFeedGasAverage     = 0;
        double                          dTotalSumFeedGasGJ          = 0;
        double                          dTotalSumFeedGaskWh         = 0;
        double                          dTotalSumFeedGasEnergy      = 0;
        double                          dTotalSumAux                = 0;
        
        try {
            // The calendar uses the default time zone, so month and day follow the server clock.
            Calendar calReq = GregorianCalendar.getInstance();
            calReq.setTime(new java.util.Date(tsFecHorRef.getTime()));
            int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The month is zero-based (January is 0) and is only compared with other
            // Calendar.MONTH values.
            int REQ_MONTH  = calReq.get(Calendar.MONTH);

            int SIZE = list.size();
            for (int i = 0; i < SIZE; i++) {
                //Obtengo la configuracion del medidor
                confMed = (CenopeBalanceRepMedSegas) list.get(i);

                //Obtengo la precision del dato a mostrar
                setPrecission(listPrecission, confMed);

                // Evaluo el medidor segun sea de oficio o no
                if (!confMed.isNullCodFor()) {
                    // Caso de medida de oficio y por lo tanto configura una
                    // formula
                    lstForms = new ArrayList(SIZE_MAX);

                    // Obtengo la fecha de tipo Timestamp inicial para las
                    // formuulas, solo es necesario el primer dia del mes
                    tsFecHorFormIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");

                    for (int j = 0; j < SIZE_MAX; j ++) {
                        // Establezco la formula
                        fData = new CenBdiFormuladorAuxFormulaData();
                        fData.setCodFor(new Long(confMed.getCodFor()));
                        fData.setOrder(new Long(1));// FIJO A "1"
                        // Establezco la fecha de la formula
                        tsFecHorForm = CenBdiDateFunctionsHelper.moveDate(tsFecHorFormIni, 0, 0, j, 0, 0, 0);
                        fData.setFecHorRef(tsFecHorForm);
                        lstForms.add(fData);
                    }
                } else if (!confMed.isNullCodMedida()) {
                    // Caso de medida simplemente configura la misma
                    data = CenOpeBpSegasReportHelper.getMonthlyMeasureData(confMed.getCodMedida(),
                        tsFecHorRef, header);
                    lstMeasures = new ArrayList(_TAM_INICIAL);
                    lMeasurements = new ArrayList(_TAM_INICIAL);
                    if (data != null) {
                        lstMeasures.add(data);
                    }
                }

                //Obtengo los valores de la BDM para realizar formulas
                _logInstance.trace("CenOpeBpSegasReportMonthlySummary: Init search measurements values in BDM .... " + confMed.getDesMedidaOpe());
                int MEASURES_SIZE = lstMeasures.size();
                if (MEASURES_SIZE > 0 )
                    lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,
                    (ArrayList) lstMeasures);
                _logInstance.trace("CenOpeBpSegasReportMonthlySummary: End search measurements values in BDM .... " + confMed.getDesMedidaOpe());

                // Evaluo las formas...
                // Obtengo los valores en el contexto para formar las formas...
                int FORMS_SIZE = lstForms.size();
                // Formula evaluation runs only when formula dates were built for the meter.
                if (FORMS_SIZE > 0) {
                    _logInstance.trace("CenOpeBpSegasReportMonthlySummary: Init context measurements .... " + confMed.getDesMedidaOpe());
                    int SIZE_CONTEXT_MEASURES = lMeasurements.size();
                    for (int j = 0; j < SIZE_CONTEXT_MEASURES; j ++) {
                        values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
                        // Only readings without an enumerated description go into the formula
                        // context. A missing value is passed as positive infinity rather than left
                        // out.
                        if (values.getDescValueEnumIsNull()) {
                            mData = new CenBdiFormuladorAuxMeasuresData();
                            mData.setCodMeasure(new Long(values.getMeasureCode()));
                            mData.setFecHorRef(values.getMeasureDate());
                            if (!values.getValueIsNull()) {
                                mData.setValue(new Double(values.getValue()));
                            } else {
                                mData.setValue(new Double(Double.POSITIVE_INFINITY));
                            }

                            // Establezco la clave...
                            strKEY = new StringBuffer(7);
                            // The key is the measure code, a space, then the reading date as a
                            // full date string. A later reading with the same code and date
                            // replaces the earlier entry.
                            strKEY.append(mData.getCodMeasure());
                            strKEY.append(' ');
                            strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
                            // Establezco el dato en la tabla hash...
                            hContextMeasures.put(strKEY.toString(), mData);
                       }
                    }// Fin de For
                    _logInstance.trace("CenOpeBpSegasReportMonthlySummary: End context measurements .... " + confMed.getDesMedidaOpe());

                    //Realizar la evaluacion de las formas...
                    _logInstance.trace("CenOpeBpSegasReportMonthlySummary: Init Evaluate Forms .... " + confMed.getDesMedidaOpe());
                    // Only the measure context is filled; the other three tables are passed empty.
                    lResultForms =
                        CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable(_TAM_INICIAL),
                        hContextMeasures,
                        new Hashtable(_TAM_INICIAL), new Hashtable(_TAM_INICIAL), header);
                    _logInstance.trace("CenOpeBpSegasReportMonthlySummary: End Evaluate Forms .... " + confMed.getDesMedidaOpe());
                }// Fin de if

                if (!confMed.isNullCodFor()) {
                    //Cargo el resultado de la formula en la tabla hash del formulario
                    String sValue = "";
                    for (int j = 0; j < lResultForms.size(); j++) {
                        // This is reset for each result, so a result with no value adds nothing to
                        // the sums.
                        dTotalSumAux = 0;
                        fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
                        //Asigno la precision del medidor a la formula
                        int iPrecission = 0;
                        if (!confMed.isNullDecimalNumberPrecision()) {
                            iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
                        }
                        if (fData.getValue() != null) {
                             // Obtengo El valor redondeado segun el numero de precisiones y se formatea para
                             // correspondiente con el locale
                            sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(),
                              iPrecission, header);
                            dTotalSumAux=fData.getValue();

                            // Se comprueba que el campo no esta relleno y es distinto de medida de oficio
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE) && fData.getValue() == 0) {
                                sValue ="";
                            }
                        } else {
                            sValue = "";
                        }

                        tsFecHorMed = fData.getFecHorRef();
                        Calendar cal = GregorianCalendar.getInstance();
                        cal.setTime(new java.util.Date(tsFecHorMed.getTime()));
                        int FORM_MONTH = cal.get(Calendar.MONTH);
                        
                        // Results dated outside the requested month are dropped. Only the month
                        // field is compared, so the year is not checked. Day d goes to index d -
                        // 1.
                        if ((REQ_MONTH == FORM_MONTH) &&(cal.get(Calendar.DAY_OF_MONTH) <= SIZE_MAX)){

                            // fiscal_ms fills its column but has no monthly sum.
                            if (confMed.getDesMedidaOpe().equals(_FISCAL_MS)) {
                                listFiscalMs.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                            } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS)) {
                                listFeedGasMass.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                                dTotalSumFeedGasMass += dTotalSumAux;
                            } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL)) {
                                listFeedGasVol.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                                dTotalSumFeedGasVol += dTotalSumAux;
                            } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE)) {
                                listFeedGasAverage.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                                dTotalSumFeedGasAverage += dTotalSumAux;
                            } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ)) {
                                listFeedGasGJ.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                                dTotalSumFeedGasGJ += dTotalSumAux;
                            } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH)) {
                                listFeedGaskWh.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                                dTotalSumFeedGaskWh += dTotalSumAux;
                            } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY)) {
                                listFeedGasEnergy.set((cal.get(Calendar.DAY_OF_MONTH) - 1), sValue);
                                dTotalSumFeedGasEnergy += dTotalSumAux;
                            }
                        }

                        // This runs after the last formula result of each formula meter. The six
                        // sums are declared outside the meter loop, so each sum keeps adding
                        // across every meter with the same description. Each later formula meter
                        // rewrites all six entries with the sums gathered so far.
                        if (j == (lResultForms.size() - 1)) {
                            htTotalSumValues.put(_FEED_GAS_MASS, new Double(dTotalSumFeedGasMass));
                            htTotalSumValues.put(_FEED_GAS_VOL, new Double(dTotalSumFeedGasVol));
                            htTotalSumValues.put(_FEED_GAS_AVERAGE, new Double(dTotalSumFeedGasAverage));
                            htTotalSumValues.put(_FEED_GAS_GJ, new Double(dTotalSumFeedGasGJ));
                            htTotalSumValues.put(_FEED_GAS_KWH, new Double(dTotalSumFeedGaskWh));
                            htTotalSumValues.put(_FEED_GAS_ENERGY, new Double(dTotalSumFeedGasEnergy));
                        }
                    } // fin de for
                } else if (!confMed.isNullCodMedida()) {
                    // Si no es una formula es una medida...
                    //Cargo el resultado de la formula en la tabla hash del formulario
                    int SIZE_M = lMeasurements.size();
                    for (int j = 0; j < SIZE_M; j++) {
                        String sValue = "";
                        dTotalSumAux=0;
                        //Asigno la precision del medidor a la formula
                        int iPrecission = 0;
                        if (!confMed.isNullDecimalNumberPrecision()) {
                            iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
                        }
                        
                        values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
                        if (!values.getValueIsNull()) {
                             // Obtengo El valor redondeado segun el numero de precisiones y se formatea para
                             // correspondiente con el locale
                            sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), 
                                                                 iPrecission, header);
                            dTotalSumAux = values.getValue();

                            // Se comprueba que el campo no esta relleno y es distinto de medida de oficio
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE) && values.getValue() == 0 ) {
                                sValue ="";
                            }
                        } else {
                            sValue = "";
                        }

                        // Readings without a date stay out of the columns, but they still count
                        // for the last-reading check below.
                        if (!values.getMeasureDateIsNull()) {
                            tsFecHorMed = values.getMeasureDate();
                            Calendar cal = GregorianCalendar.getInstance();
                            cal.setTime(new java.util.Date(tsFecHorMed.getTime()));
                            int MEASURE_MONTH = cal.get(Calendar.MONTH);
                            
                            if ((REQ_MONTH == MEASURE_MONTH) &&(cal.get(Calendar.DAY_OF_MONTH) <= SIZE_MAX)){
                                if (confMed.getDesMedidaOpe().equals(_FISCAL_MS)) {
                                    listFiscalMs.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS)) {
                                    listFeedGasMass.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL)) {
                                    listFeedGasVol.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE)) {
                                    listFeedGasAverage.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ)) {
                                    listFeedGasGJ.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH)) {
                                    listFeedGaskWh.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                } else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY)) {
                                    listFeedGasEnergy.set((cal.get(Calendar.DAY_OF_MONTH) - 1),
                                      sValue);
                                }
                            }
                        }
                        
                        // After the last reading of a plain-measure meter, its last formatted
                        // value is stored under the matching *_total key. setMonthlySummaryReport
                        // reads only these *_total keys for the totals row. Values of a *_total
                        // meter never reach the day columns, because its description matches none
                        // of them.
                        if (j == (SIZE_M - 1)) {
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS_TOTAL))
                                htTotalSumValues.put(_FEED_GAS_MASS_TOTAL, sValue);
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL_TOTAL))
                                htTotalSumValues.put(_FEED_GAS_VOL_TOTAL, sValue);
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE_TOTAL))
                                htTotalSumValues.put(_FEED_GAS_AVERAGE_TOTAL, sValue);
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ_TOTAL))
                                htTotalSumValues.put(_FEED_GAS_GJ_TOTAL, sValue);
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH_TOTAL))
                                htTotalSumValues.put(_FEED_GAS_KWH_TOTAL, sValue);
                            if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY_TOTAL))
                                htTotalSumValues.put(_FEED_GAS_ENERGY_TOTAL, sValue);
                        }
                    } // fin de SIZE_M
                }
            } // fin de for

        } catch (InvalidRequest e) {
            // InvalidRequest is reported with the InvalidXMLFormat message, with 0 as its
            // argument.
            String KEY = "InvalidXMLFormat";
            String MESSAGE =
                String_helper.format(header.getErrBundle().getString(KEY),
                new Integer(0));
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (SQLException e) {
            _logInstance.error("[" +
                new Timestamp(System.currentTimeMillis()).toString() +
                "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE =
                String_helper.format(header.getErrBundle().getString(KEY),
                e.getMessage());

            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    } // Fin de getMeasurementsReport

    /**
     * Establecemos el valor de la precision de los diferentes campos
     * @param listPrecission List
     * @param confMed CenopeBalanceRepMedSegas
     */
    private static final void setPrecission(List listPrecission,
                                                   CenopeBalanceRepMedSegas confMed) {

        //Obtengo la precision del medidor
        int iPrecission = 0;
        // A meter without precision gets 0 decimals.
        if (!confMed.isNullDecimalNumberPrecision()) {
            iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
        }

        //Establezco la precision para el campo correspondiente
        //El tipo Integer encapsula un int
        if (confMed.getDesMedidaOpe().equals(_FISCAL_MS))
            listPrecission.set(_FISCAL_MS_POSITION, new Integer(iPrecission));
        else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS))
            listPrecission.set(_FEED_GAS_MASS_POSITION, new Integer(iPrecission));
        else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL))
            listPrecission.set(_FEED_GAS_VOL_POSITION, new Integer(iPrecission));
        else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE))
            listPrecission.set(_FEED_GAS_AVERAGE_POSITION, new Integer(iPrecission));
        else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ))
            listPrecission.set(_FEED_GAS_GJ_POSITION, new Integer(iPrecission));
        else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH))
            listPrecission.set(_FEED_GAS_KWH_POSITION, new Integer(iPrecission));
        else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY))
            listPrecission.set(_FEED_GAS_ENERGY_POSITION, new Integer(iPrecission));
    } // Fin de setPrecission

    /**
     * Establezco los datos obtenidos y redondeados al documento DOM 
     * @param doc Document
     * @param tsFecHorRef Timestamp
     * @param listFiscalMs List
     * @param listFeedGasMass List
     * @param listFeedGasVol List
     * @param listFeedGasAverage List
     * @param listFeedGasGJ List
     * @param listFeedGaskWh List
     * @param listFeedGasEnergy List
     * @param listPrecission List
     * @param header CenRqHeaderData
     * @param htTotalValues Hashtable
     */
    private static final void setMonthlySummaryReport(Document doc, 
                                                      Timestamp tsFecHorRef,
                                                      List listFiscalMs, 
                                                      List listFeedGasMass, 
                                                      List listFeedGasVol, 
                                                      List listFeedGasAverage,
                                                      List listFeedGasGJ, 
                                                      List listFeedGaskWh, 
                                                      List listFeedGasEnergy,
                                                      List listPrecission,  
                                                      CenRqHeaderData header, 
                                                      Hashtable htTotalValues) {

        // Writes one gas_consumption row per day under report and one total element under balance.
        // A total is written empty only when no day of that column has a value and no *_total
        // string was stored.
        Timestamp       tsFecHorMed         = null;
        NodeList        refNodeList         = null;
        Node            refReport           = null;
        Node            refBalance          = null;
        boolean         boo_Mass            = false;
        boolean         boo_Vol             = false;
        boolean         boo_Average         = false;
        boolean         boo_GJ              = false;
        boolean         boo_kWh             = false;
        boolean         boo_Energy          = false;
        int             nContAve            = 0;

        refNodeList = doc.getElementsByTagName("report");
        refReport = refNodeList.item(0);

        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new java.util.Date(tsFecHorRef.getTime()));
        // Every column list has one entry per day of the month, so the mass list gives the row
        // count.
        int SIZE = listFeedGasMass.size();
        for (int i = 0; i < SIZE; i++) {
            String strValue = "";
            double dValue = 0;

            //Establezco para cada uno de los campos el dato obtenido correspondiente
            cal.set(Calendar.DAY_OF_MONTH, (i + 1));
            tsFecHorMed = new Timestamp(cal.getTime().getTime());
            
            Element gas_con = doc.createElement("gas_consumption");
            // The day has no leading zero, e.g. "5-03-2024", formatted with the request's language
            // and country.
            gas_con.setAttribute("date", getDateAsString(cal.getTime(), header));
            gas_con.setAttribute("fiscal_ms", (String) listFiscalMs.get(i));

            strValue = (String) listFeedGasMass.get(i);
            if (strValue != null && !"".equals(strValue)) {
                dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
                // Establezco la variable de sumatorio para el total del mes
                boo_Mass = true;
            }
            gas_con.setAttribute("feed_gas_mass", strValue);

            strValue = (String) listFeedGasVol.get(i);
            if (strValue != null && !"".equals(strValue)) {
                dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
                // Establezco la variable de sumatorio para el total del mes
                boo_Vol = true;
            }
            gas_con.setAttribute("feed_gas_vol", strValue);

            strValue = (String) listFeedGasAverage.get(i);
            if (strValue != null && !"".equals(strValue)) {
                dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
                // Establezco la variable de sumatorio para el total del mes
                boo_Average = true;
                // Counts the days that have an average value.
                nContAve = nContAve + 1;
            }
            gas_con.setAttribute("feed_gas_average", strValue);

            strValue = (String) listFeedGasGJ.get(i);
            if (strValue != null && !"".equals(strValue)) {
                dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue, header);
                // Establezco la variable de sumatorio para el total del mes
                boo_GJ = true;
            }
            gas_con.setAttribute("feed_gas_GJ", strValue);

            strValue = (String) listFeedGaskWh.get(i);
            if (strValue != null && !"".equals(strValue)) {
                dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue,  header);
                // Establezco la variable de sumatorio para el total del mes
                boo_kWh = true;
            }
            gas_con.setAttribute("feed_gas_kWh", strValue);

            strValue = (String) listFeedGasEnergy.get(i);
            if (strValue != null && !"".equals(strValue)) {
                dValue = CenOpeBpSegasReportHelper.getStringAsDouble(strValue,  header);
                // Establezco la variable de sumatorio para el total del mes
                boo_Energy = true;
            }
            gas_con.setAttribute("feed_gas_energy", strValue);
           
            //El dia tiene datos
            gas_con.setAttribute("monthly", "1");

            refReport.appendChild(gas_con);
        }

        int iPrecission = 0;
        // The totals go under balance, after the report element.
        refBalance = doc.getElementsByTagName("balance").item(0);

        Element total = doc.createElement("total");
        String strValue = "";
        String sMassTotal = "";
        String sVolTotal = "";
        String sAverageTotal = "";
        String sGJTotal = "";
        String skWhTotal = "";
        String sEnergyTotal = "";

        if (htTotalValues.get(_FEED_GAS_MASS_TOTAL) != null)
            sMassTotal = htTotalValues.get(_FEED_GAS_MASS_TOTAL).toString();
        if (htTotalValues.get(_FEED_GAS_VOL_TOTAL) != null)
            sVolTotal = htTotalValues.get(_FEED_GAS_VOL_TOTAL).toString();
        if (htTotalValues.get(_FEED_GAS_AVERAGE_TOTAL) != null) {
            sAverageTotal = htTotalValues.get(_FEED_GAS_AVERAGE_TOTAL).toString();
        }
        if (htTotalValues.get(_FEED_GAS_GJ_TOTAL) != null)
            sGJTotal = htTotalValues.get(_FEED_GAS_GJ_TOTAL).toString();
        if (htTotalValues.get(_FEED_GAS_KWH_TOTAL) != null)
            skWhTotal = htTotalValues.get(_FEED_GAS_KWH_TOTAL).toString();
        if (htTotalValues.get(_FEED_GAS_ENERGY_TOTAL) != null)
            sEnergyTotal = htTotalValues.get(_FEED_GAS_ENERGY_TOTAL).toString();

        
        // Se comprueba que el campo no esta relleno
        if (boo_Mass == false && (sMassTotal == null || "".equals(sMassTotal))) {
            // The column has no data at all, so the total is left empty.
            total.setAttribute("feed_gas_mass_total", strValue);
        } else {
            total.setAttribute("feed_gas_mass_total", sMassTotal);
        }
        
        // Se comprueba que el campo no esta relleno
        if (boo_Vol == false  && (sVolTotal == null || "".equals(sVolTotal))) {
            total.setAttribute("feed_gas_vol_total", strValue);
        } else {
            total.setAttribute("feed_gas_vol_total", sVolTotal);
        }
        
        // Se comprueba que el campo no esta relleno
        if (boo_Average == false && (sAverageTotal == null || "".equals(sAverageTotal))) {
            total.setAttribute("feed_gas_average_total", strValue);
        } else {
            total.setAttribute("feed_gas_average_total", sAverageTotal);
        }
        
        // Se comprueba que el campo no esta relleno
        if (boo_GJ == false && (sGJTotal == null || "".equals(sGJTotal))) {
            total.setAttribute("feed_gas_GJ_total", strValue);
        } else {
            total.setAttribute("feed_gas_GJ_total", sGJTotal);
        }
        // Se comprueba que el campo no esta relleno
        if (boo_kWh == false && skWhTotal == null && "".equals(skWhTotal)) {
            total.setAttribute("feed_gas_kWh_total", strValue);
        } else {
            total.setAttribute("feed_gas_kWh_total", skWhTotal);
        }
        
        // Se comprueba que el campo no esta relleno
        if (boo_Energy == false && (sEnergyTotal == null || "".equals(sEnergyTotal))) {
            total.setAttribute("feed_gas_energy_total", strValue);
        } else {
            total.setAttribute("feed_gas_energy_total", sEnergyTotal);
        }
        
        refBalance.appendChild(total);

    } // fin de setMonthlySummaryReport


    /**
     * La fecha la obtengo teniendo el cuenta el formato del locale 
     * @param tsFecHorRef Timestamp
     * @param header CenRqHeaderData
     * @return String
     */
    private static final String getDateAsString(Date tsFecHorRef, 
                                                CenRqHeaderData header) {
        String strValue = null;
        Locale currentLocale = null;

        String strLanguageCode = header.getLanguage().getLanguageCode();
        String strCountryCode = header.getCountry().getCountryCode();

        // The locale comes from the language and country of the request header.
        currentLocale = new Locale(strLanguageCode, strCountryCode);
        SimpleDateFormat formatter = new SimpleDateFormat("d-MM-yyyy", currentLocale);
        strValue = formatter.format(tsFecHorRef);

        return strValue;
        
    } // Fin del metodo getDateAsString 


    /**
     * Obtengo el documento DOM y lo inicializo con los datos necesarios
     * @param header CenRqHeaderData
     * @param fecHorRef Timestamp
     * @return Document
     * @throws BusinessRuleException
     */
    private static Document createDocumentDOM(CenRqHeaderData header, 
                                              Timestamp fecHorRef)
                            throws BusinessRuleException {
        // Builds content > Global > balance > report. The caller later appends validation and
        // total under balance, and the day rows under report.
        Document                    doc                     = null;
        Timestamp                   tsFecIni                = null;
        Timestamp                   tsFecFin                = null;

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.newDocument();

            Element content = doc.createElement("content");
            content.setAttribute("method", "");
            // User, language, country, session and profile come from the request header and go on
            // the root element; method is left empty.
            content.setAttribute("user", String.valueOf(header.getUser().getId()));
            content.setAttribute("userName", header.getUser().getName());
            content.setAttribute("language", header.getLanguage() .getLanguageCode());
            content.setAttribute("country", header.getCountry().getCountryCode());
            content.setAttribute("sessionId", header.getSessionId());
            content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));

            Element global = doc.createElement("Global");
            Element balance = doc.createElement("balance");
                        
            // This uses the default locale and time zone, e.g. March 2024 gives "2024_03".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM");
            Element report = doc.createElement("report"); 
            report.setAttribute("report_date", formatter.format(fecHorRef)); 
            balance.appendChild(report);
            
            global.appendChild(balance);

            content.appendChild(global);
            doc.appendChild(content);

            return doc;
        } catch (ParserConfigurationException e) {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                               "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE =
                    String_helper.format(header.getErrBundle().getString(KEY),
                                         e.getMessage());

            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    } // Fin de createDocumentDOM

    /**
     * Insertamos un dato al Docyment DOM
     * @param parentNode Node
     * @param childName String
     * @param childValue String
     */
    private static void insertNewChildElement(Node parentNode, String childName, String childValue)
    {
        // The child and its text are created by the parent's own document, so they can be appended
        // directly. createTextNode takes the value as literal text, not as markup.
        Element newChild = parentNode.getOwnerDocument().createElement(childName);
        Node newChildValueNode = parentNode.getOwnerDocument().createTextNode( childValue );
        newChild.appendChild( newChildValueNode );
        parentNode.appendChild(newChild);
    } // Fin de metodo insertNewChildElement
    
    /** Instancia del objeto LOG */
    private static Log _logInstance = Log.getInstance();

    /** Codigo de error para el fallo de negocio */
    private static final int _ERROR_BUSSINES_CODE = -100;
    
    /** Codigo que indica que la entrada es erronea */
    private static final int _INPUT = 0;
    /** Tam de arrays para pintar los informes */
    private static final int _TAM_INICIAL = 7;
    /** String para obtener la informacion de mantenimiento para fiscal_ms */
    private static final String _FISCAL_MS = "fiscal_ms";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FISCAL_MS_POSITION = 0;
    /** String para obtener la informacion de mantenimiento para feed_gas_mass */
    private static final String _FEED_GAS_MASS = "feed_gas_mass";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FEED_GAS_MASS_POSITION = 1;    
    /** String para obtener la informacion de mantenimiento para feed_gas_vol */
    private static final String _FEED_GAS_VOL = "feed_gas_vol";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FEED_GAS_VOL_POSITION = 2;
    /** String para obtener la informacion de mantenimiento para feed_gas_average */
    private static final String _FEED_GAS_AVERAGE = "feed_gas_average";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FEED_GAS_AVERAGE_POSITION = 3;
    /** String para obtener la informacion de mantenimiento para feed_gas_GJ */
    private static final String _FEED_GAS_GJ = "feed_gas_GJ";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FEED_GAS_GJ_POSITION = 4;
    /** String para obtener la informacion de mantenimiento para feed_gas_kWh */
    private static final String _FEED_GAS_KWH = "feed_gas_kWh";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FEED_GAS_KWH_POSITION = 5;
    /** String para obtener la informacion de mantenimiento para feed_gas_energy */
    private static final String _FEED_GAS_ENERGY = "feed_gas_energy";
    /** String para obtener la informacion de mantenimiento para feed_gas_vol_total */
    private static final String _FEED_GAS_VOL_TOTAL = "feed_gas_vol_total";
    /** String para obtener la informacion de mantenimiento para feed_gas_GJ_total */
    private static final String _FEED_GAS_GJ_TOTAL = "feed_gas_GJ_total";
    /** String para obtener la informacion de mantenimiento para feed_gas_average_total */
    private static final String _FEED_GAS_AVERAGE_TOTAL = "feed_gas_average_total";
    /** String para obtener la informacion de mantenimiento para feed_gas_mass_total */
    private static final String _FEED_GAS_MASS_TOTAL = "feed_gas_mass_total";
    /** String para obtener la informacion de mantenimiento para feed_gas_energy_total */
    private static final String _FEED_GAS_ENERGY_TOTAL = "feed_gas_energy_total";
    /** String para obtener la informacion de mantenimiento para feed_gas_kWh_total */
    private static final String _FEED_GAS_KWH_TOTAL = "feed_gas_kWh_total";
    /** Posicion en la lista del dato correspondiente */
    private static final int _FEED_GAS_ENERGY_POSITION = 6;
    /** Modo de redondeo del valor de la variable **/ 
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;//Redondeo hacia arriba

} // Fin de CenOpeBpSegasReportMonthlySummary
