/*
 * Builds a daily LNG production XML document for a given reference time from configured report
 * rows, each bound either to a formula or to a measurement. getXmlIntegraDailyProduction creates a
 * DsDailyProduction root with one tbDailyProduction element and fills it with empty child
 * elements. It then loads the configured rows for a fixed set of operation descriptions.
 * createContentDailyProduction reads the measurement values in one batch, evaluates the formulas
 * with those readings as context, and writes each rounded, locale-formatted result into the child
 * element its description maps to. The lGetData flag picks one of two tag layouts, and the same
 * choice must be passed to every init and set step.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Holds only static methods and constants, so calls share no state; everything produced travels in
 * the returned Document.
 */
public class CenOpeBpSegasDailyProductionIntHelper{
    
    //Constants
    private static final String     _INI_LNG_IN_TANKS_VOLUME    = "Ini_LNG_in_Tanks_Volume";
    /**
     * Each description constant has three uses: it is an IN value in the configuration query, it
     * picks the target element in both setters, and it decides the rounding precision.
     */
    private static final String     _FIN_LNG_IN_TANKS_VOLUME    = "Fin_LNG_in_Tanks_Volume";
    private static final String     _LNG_PRODUCTION_DAY_MASS    = "LNG_Production_Day_Mass";
    private static final String     _LNG_PRODUCTION_DAY_VOLUME    = "LNG_Production_Day_Volume";    
    private static final String     _LNG_PRODUCTION_DAY_ENERGY    = "LNG_Production_Day_Energy";    
    private static final String     _LNG_FINAL_LEVEL = "LNG_FINAL_LEVEL";
    private static final String     _LNG_INI_LEVEL  = "LNG_INI_LEVEL";

    /**
     * Code given to every CenBusinessRuleException this class throws, whatever the underlying
     * cause.
     */
    private static final int     _ERROR_BUSSINES_CODE = -100;

    /**
     * Starting capacity for the buffers, lists and hashtables here; they grow past it as needed.
     */
    private static final int     _TAM_INICIAL=7;


    /**
     * Entry point. lGetData true gives English tag names (Date, Mass, LNG_Tanks_...) and false
     * gives the Spanish layout (Fecha, Masa, Volume_Ant...). Database failures in the
     * configuration query become a CenBusinessRuleException carrying the localized
     * "ErrorWhileOperatingDatabase" message. Failures raised while filling the document come from
     * createContentDailyProduction.
     */
    public static Document getXmlIntegraDailyProduction(long lIdReport,CenRqHeaderData header,Timestamp tsFecHorRef,boolean lGetData)
        throws CenBusinessRuleException
    {
        
        Document            doc = null;
        Node                refDailyProduction = null;
        Element             refElement             = null;
        NodeList            refNodeList            = null;
        
        List                list = null;
       
        StringBuffer        strQuery=new StringBuffer(_TAM_INICIAL);
                
        List lDesMed=new ArrayList();

        try
        {
            doc = createDocumentDOMDailyProduction(header);
            refElement = doc.getDocumentElement();
    
            refNodeList = refElement.getElementsByTagName("tbDailyProduction");
            // The document was just built with a single tbDailyProduction element, so item 0 is
            // that element, and the empty children are appended to it.
            refDailyProduction = refNodeList.item(_INPUT);
            if( lGetData)
                initDailyProductionGetData (refDailyProduction);
            else
                initDailyProduction (refDailyProduction);

            // The same flag also decides whether initDailyProductionGetData creates Mass and
            // Energy. So in the English layout, rows for those descriptions are only requested
            // when their elements exist.
            if(CenOpeShared.getBopAllegroEnvioMasaEnergia()){
                lDesMed.add(_LNG_PRODUCTION_DAY_MASS);
                lDesMed.add(_LNG_PRODUCTION_DAY_ENERGY);                
            }
            lDesMed.add(_LNG_PRODUCTION_DAY_VOLUME);
            lDesMed.add(_INI_LNG_IN_TANKS_VOLUME);
            lDesMed.add(_LNG_INI_LEVEL);
            lDesMed.add(_FIN_LNG_IN_TANKS_VOLUME);
            lDesMed.add(_LNG_FINAL_LEVEL);
            
             // Builds the WHERE text for the two configured report ids. Example with the flag off:
             // ID_REPORT IN (a,b) AND DES_MEDIDA_OPE IN
             // ('LNG_Production_Day_Volume','Ini_LNG_in_Tanks_Volume','LNG_INI_LEVEL','Fin_LNG_in_Tanks_Volume','LNG_FINAL_LEVEL').
             strQuery.append("ID_REPORT IN (").append(CenOpeShared.getReportBpBopManagement().toString());
             strQuery.append(',').append(CenOpeShared.getReportBpTollersBop().toString()).append(_PARENTESIS);
             strQuery.append(" AND DES_MEDIDA_OPE IN (");
             for(int j=0;j<lDesMed.size();j++)
             {
                strQuery.append(_APOSTROFE).append(lDesMed.get(j)).append(_APOSTROFE);
                // A comma follows every name except the last, and the closing parenthesis follows
                // the last. The list is never empty here, so the IN clause is always closed.
                if(j!=lDesMed.size()-1)
                     strQuery.append(',');
                 else
                     strQuery.append(_PARENTESIS);
             }
             
             // Returns the configured rows matching the filter. Their order is the order in which
             // the result elements are later written.
             list=CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString() , null);
            
            // With no list, the document is returned with every child still holding its empty
            // text.
            if(list != null){
                createContentDailyProduction(list,tsFecHorRef,doc,header,lGetData);
                //Se formatea la fecha
                if (refDailyProduction != null)
                {
                    refDailyProduction.setNodeValue(tsFecHorRef.toString());
                }
            }

        }catch (SQLException e){
             _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);            
        }        
        
        return doc;
    }
    
    
    /**
     * Creates an empty DOM with the root and a single tbDailyProduction child. Parser
     * configuration errors become a CenBusinessRuleException keyed "ErrorWhileExecutingMethod".
     */
    private static Document createDocumentDOMDailyProduction(CenRqHeaderData header)throws CenBusinessRuleException 
    {
        Document doc = null;

        try 
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.newDocument();
                                    
            // Create the root nodes...
                                    
            Element DsDailyProduction = doc.createElement("DsDailyProduction");
            // The namespace is written as an ordinary attribute on the root element, because the
            // document is built without namespace-aware element creation.
            DsDailyProduction.setAttribute("xmlns", "http://tempuri.org/DsDailyProduction.xsd");
            
            Element tbDailyProduction = doc.createElement("tbDailyProduction");
            DsDailyProduction.appendChild(tbDailyProduction);
            
            doc.appendChild(DsDailyProduction);

        }
        catch(ParserConfigurationException e) 
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        
        return doc;
    }
    
    /**
     * Spanish layout. All eight children are always created, each with an empty text node. That
     * text node is what setDailyProduction later overwrites, so every element must exist before
     * any setter runs.
     */
    private static final void initDailyProduction(Node refReport)
    {
        String sValue = "";
        
        insertNewChildElement(refReport,"Fecha",sValue);
        insertNewChildElement(refReport,"Masa",sValue);
        insertNewChildElement(refReport,"Volumen",sValue);
        insertNewChildElement(refReport,"Energia",sValue);
        insertNewChildElement(refReport,"Volume_Ant",sValue);
        insertNewChildElement(refReport,"Volume_Ant_percent",sValue);
        insertNewChildElement(refReport,"Volume_Fin",sValue);
        insertNewChildElement(refReport,"Volume_Fin_percent",sValue);
        
        
    }
    
     /**
      * English layout. Mass and Energy exist only when the mass/energy flag is on. The other five
      * elements are always present, each starting with empty text.
      */
     private static final void initDailyProductionGetData(Node refReport) throws CenBusinessRuleException
    {
        String sValue = "";
        
        insertNewChildElement(refReport,"Date",sValue);      
         if (CenOpeShared.getBopAllegroEnvioMasaEnergia()){
            insertNewChildElement(refReport,"Mass",sValue);
            insertNewChildElement(refReport,"Energy",sValue);
        }

        insertNewChildElement(refReport,"LNG_Production_Volume_m3",sValue);
        insertNewChildElement(refReport,"LNG_Tanks_Initial_Level_m3",sValue);
        insertNewChildElement(refReport,"LNG_Tanks_Initial_Level_percent",sValue);
        insertNewChildElement(refReport,"LNG_Tanks_Final_Level_m3",sValue);
        insertNewChildElement(refReport,"LNG_Tanks_Final_Level_percent",sValue);        
        
    }

    
    /**
     * Fills the document in two passes over the configuration rows. The first pass sorts rows into
     * formula requests and measurement requests, then fetches readings and evaluates formulas. The
     * second pass matches each row to its result by code and writes the formatted value. It
     * returns the same doc it was given.
     */
    private static Document createContentDailyProduction
      (List list,Timestamp tsFecHorRef,Document doc,CenRqHeaderData header,boolean lGetData) throws    CenBusinessRuleException
    {
        CenopeBalanceRepMedSegas     confMed=null;
   
//Formulas        
        CenBdiFormuladorAuxFormulaData fData=null;
        List lstForms=new ArrayList(_TAM_INICIAL);
  
        StringBuffer strKEY = null;

//Mediciones
        List lMeasurements = new ArrayList(_TAM_INICIAL);
        List        lstMeasures = new ArrayList(_TAM_INICIAL);
        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
        CenBdiFormuladorAuxMeasuresData mData = null; //será usado para formulas calculadas en base a mediciones leidas de la BDI
        Map  hContextMeasures = new Hashtable();
        List lResultForms = new ArrayList(_TAM_INICIAL);
        
         
        Locale currentLocale        = null;
          
        // create a new Locale object
        String strLanguageCode = header.getLanguage().getLanguageCode();
        String strCountryCode = header.getCountry().getCountryCode();
        // Both the date formatter and the number formatting use the session locale built from the
        // header's language and country codes.
        currentLocale = new Locale(strLanguageCode, strCountryCode);
        
        try
        {
            if(list != null){
                int SIZE = list.size();
                //Se recorre el recordset para ver las medidas y formulas
                for(int i=0;i<SIZE;i++)
                {
                    // A row with a formula code is treated as a formula even if it also has a
                    // measure code.
                    confMed = (CenopeBalanceRepMedSegas) list.get(i);
                                    
                    //Se verifica si la medicion es formula
                    if( !confMed.isNullCodFor())
                    {
                        fData=new CenBdiFormuladorAuxFormulaData();
                        fData.setCodFor(new Long(confMed.getCodFor()));
                        // Every formula is requested with order 1 at the report's reference time.
                        fData.setOrder(new Long(1));
                        fData.setFecHorRef(tsFecHorRef);
                        lstForms.add(fData);
                    //Se verifica si la medicion es una medida
                    }else if(!confMed.isNullCodMedida())
                    {
                        // When getMeasureData returns null for a measure, no reading is requested
                        // for it, and its element keeps its empty text.
                        data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),tsFecHorRef,header);
                                            
                        if(data != null)
                            lstMeasures.add(data);
                    }
                }
          
                _logInstance.trace("CenOpeBpSegasReportDailyProduction: Init search measurements values in BDM .... ");
                
                int MEASURES_SIZE = lstMeasures.size();
                // BDM is only queried when at least one measure was collected; otherwise
                // lMeasurements stays as the empty list created above.
                if (MEASURES_SIZE > 0)
                {
                  _logInstance.trace("CenOpeBpSegasReportDailyProduction - " + header.getUser());  
                  
                  lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList)lstMeasures);
                }
                _logInstance.trace("CenOpeBpSegasReportDailyProduction: End search measurements values in BDM .... ");
    
    
                int FORMS_SIZE = lstForms.size();
                // Formulas are only evaluated when some row was a formula; otherwise lResultForms
                // stays empty and formula rows get no value.
                if(FORMS_SIZE >0)
                {
                _logInstance.trace("CenOpeBpSegasReportDailyProduction: Init context measurements .... ");
                  
                //Se ponen en el contexto las mediciones en el caso que existan
                 int SIZE_CONTEXT_MEASURES = lMeasurements.size();
                 for(int i=0;i<SIZE_CONTEXT_MEASURES;i++)
                 {
                     // Only readings without an enumeration description become formula context;
                     // enumerated readings are used directly in the second pass.
                     values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(i);
                    if(values.getDescValueEnumIsNull())
                    {
                        mData = new CenBdiFormuladorAuxMeasuresData();
                        mData.setCodMeasure(new Long(values.getMeasureCode()));
                        mData.setFecHorRef(values.getMeasureDate());
                        
                        // A reading with no value is placed in the context as positive infinity
                        // instead of being left out.
                        if(!values.getValueIsNull())
                            mData.setValue(new Double(values.getValue()));
                        else
                            mData.setValue(new Double(Double.POSITIVE_INFINITY));
                        
                        strKEY = new StringBuffer(_TAM_INICIAL);
                        // The context key is the measure code, a space, and the reading date as
                        // rendered by SQLLanguageHelper.simpleDateToFullString. One map entry
                        // exists per code and date, and a later reading with the same key replaces
                        // an earlier one.
                        strKEY.append(mData.getCodMeasure()).append(' ').append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
                        hContextMeasures.put(strKEY.toString(), mData);

                    }
                 }
                 
                _logInstance.trace("CenOpeBpSegasReportDailyProduction: End context measurements .... "); 
     
                //Se evaluan las formulas
               _logInstance.trace("CenOpeBpSegasReportDailyProduction: Init Evaluate Forms .... ");  
                
                // The collected readings go in as the measure context; the other three context
                // maps are passed empty.
                lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,new Hashtable(_TAM_INICIAL),hContextMeasures,new Hashtable(_TAM_INICIAL),new Hashtable(_TAM_INICIAL),header);
                
                
                _logInstance.trace("CenOpeBpSegasReportDailyProduction: End Evaluate Forms .... ");   
                 
            } //end if forms
_logInstance.trace("CenOpeBpSegasReportDailyProduction: Init Set Results .... ");  

    //Se llena el documento con los resultados 
    for(int i=0;i<SIZE;i++)
    {
        // Second pass, in configuration order. sValue starts empty, so a row with no matching
        // result is written as empty text, which the setters skip, leaving the initial empty
        // element.
        confMed = (CenopeBalanceRepMedSegas) list.get(i);
        String sValue = "";
        boolean booContinue = true;
        //Se verifica si la medicion es formula
        if(! confMed.isNullCodFor() ){ 
            //Se verifica que exista en formulas evaluadas
            for(int j=0;booContinue && j < lResultForms.size();j++){
                // Results are matched by formula code. The first match is consumed and removed, so
                // two rows with the same code take successive results, not the same one.
                fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
                //Se verifica que se haya encontrado
                if(confMed.getCodFor() == fData.getCodFor().longValue()){
                    // Por defecto los valores se escriben con 3 decimales
                         int iPrecission = 3;
                    
                    // LNG_INI_LEVEL y LNG_FINAL_LEVEL se escriben con 2 decimales, LNG_Production_Day_Energy sin decimales
                    if(confMed.getDesMedidaOpe().equals(_LNG_FINAL_LEVEL) || confMed.getDesMedidaOpe().equals(_LNG_INI_LEVEL) ){
                        // Level percentages get 2 decimals, daily energy gets 0, and every other
                        // description keeps the default of 3.
                        iPrecission = 2;
                    }
                    if(confMed.getDesMedidaOpe().equals(_LNG_PRODUCTION_DAY_ENERGY)){
                        iPrecission = 0;
                    }
                    
                    // A matched formula with a null value leaves sValue empty.
                    if(fData.getValue() != null)
                            sValue = getRoundedValueAsString(fData.getValue().doubleValue(),iPrecission,header);
                    booContinue = false;
                    // Removing at j is fine because booContinue is false, so the loop ends before
                    // the next index is read.
                    lResultForms.remove(j);
                }       
            } //end searching formula
        }     

        //Se verifica si la medicion es una medida
        else if(! confMed.isNullCodMedida()){
            for(int j=0;booContinue&& j < lMeasurements.size();j++){
                values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
                // Matched by measure code. Like formulas, each reading is consumed once.
                if(confMed.getCodMedida() == values.getMeasureCode()){
                    // Por defecto los valores se escriben con 3 decimales
                    int iPrecission = 3;
                    // LNG_INI_LEVEL y LNG_FINAL_LEVEL se escriben con 2 decimales, LNG_Production_Day_Energy sin decimales
                    if(confMed.getDesMedidaOpe().equals(_LNG_FINAL_LEVEL) || confMed.getDesMedidaOpe().equals(_LNG_INI_LEVEL) ){
                        iPrecission = 2;
                    }
                    if(confMed.getDesMedidaOpe().equals(_LNG_PRODUCTION_DAY_ENERGY)){
                        iPrecission = 0;
                    }
                    // A numeric reading is rounded and formatted, and an enumerated reading is
                    // written as its description text unchanged. A numeric reading with a null
                    // value stays empty.
                    if(values.getDescValueEnumIsNull() && !values.getValueIsNull()){
                        sValue = getRoundedValueAsString(values.getValue(),iPrecission,header);
                    }else if(!values.getDescValueEnumIsNull()){
                        sValue = values.getDescValueEnum();
                    }
                    booContinue = false;
                    // Removal keeps a later row with the same measure code from matching this
                    // reading again.
                    lMeasurements.remove(j);
                }               
            } //end searching measures
        }
        
        // Empty text produces no change in the setters, so a null sValue and an empty result both
        // leave the element as initialized.
        if(sValue == null )
            if( lGetData)
                setDailyProductionGetData(doc,"",confMed.getDesMedidaOpe());
            else
                setDailyProduction(doc,"",confMed.getDesMedidaOpe());
        else
            if( lGetData)
                setDailyProductionGetData(doc,sValue,confMed.getDesMedidaOpe());
            else
                setDailyProduction(doc,sValue,confMed.getDesMedidaOpe());
    } //end results   
    
                // Se da formato a la fecha
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy",currentLocale);
                // The date element's text is replaced last with day/month/year in the session
                // locale, after all values are written.
                NodeList refNodeList      = null;
                Node     refNode     = null;
                if( lGetData)
                    refNodeList = doc.getElementsByTagName("Date");
                else
                    refNodeList = doc.getElementsByTagName("Fecha");
                        
                // Item 0 is the single Date or Fecha element. Its first child is the empty text
                // node created during initialization.
                refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
                if (refNode != null) {
                    refNode.setNodeValue(formatter.format(tsFecHorRef));
                }
                 
                _logInstance.trace("CenOpeBpSegasReportTollersBop: End Set Results .... ");   
            } //end null

        } catch (CenBusinessRuleException e) {
            // Business errors raised here pass through unchanged after their stack trace is
            // printed.
            e.printStackTrace();
            throw e;
        } catch (BusinessRuleException ex) {
            ex.printStackTrace();
        _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // A BusinessRuleException from the BDM or formula helpers is rewrapped with the
            // standard code, using its description as both key and message.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
        } catch (InvalidRequest e) {
            String KEY = "InvalidXMLFormat";
            // An InvalidRequest is reported with the "InvalidXMLFormat" message, formatted with
            // the value of _INPUT as its argument.
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),new Integer(_INPUT));
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
            
        } catch (SQLException e){
             _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        return doc;
    } //createContentDailyProduction
    
    /**
     * Spanish layout setter. The description picks one element, and its text node is overwritten
     * only when sValue is non-empty. A description that matches no branch changes nothing. Each
     * target element must already exist, or getElementsByTagName(...).item(0) yields null.
     */
    private static final void setDailyProduction(Document doc, String sValue, String strDesMedidaOpe)
    {
        NodeList refNodeList      = null;
        Node     refNode     = null;
        
        if(strDesMedidaOpe.equals(_LNG_PRODUCTION_DAY_MASS))
        {
            // The mass and energy rows write to Masa and Energia, which initDailyProduction always
            // creates whatever the flag.
            refNodeList = doc.getElementsByTagName("Masa");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }else
        if(strDesMedidaOpe.equals(_LNG_PRODUCTION_DAY_VOLUME))
        {
            refNodeList = doc.getElementsByTagName("Volumen");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }else
        if(strDesMedidaOpe.equals(_LNG_PRODUCTION_DAY_ENERGY))
        {
            refNodeList = doc.getElementsByTagName("Energia");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }else
        if(strDesMedidaOpe.equals(_INI_LNG_IN_TANKS_VOLUME))
        {
            // The initial tank volume goes to Volume_Ant and the final volume to Volume_Fin; the
            // LNG_INI_LEVEL and LNG_FINAL_LEVEL percentages go to the matching _percent elements.
            refNodeList = doc.getElementsByTagName("Volume_Ant");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
        else  if(strDesMedidaOpe.equals(_FIN_LNG_IN_TANKS_VOLUME))
        {   
            refNodeList = doc.getElementsByTagName("Volume_Fin");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
        else  if(strDesMedidaOpe.equals(_LNG_INI_LEVEL))
        {   
            refNodeList = doc.getElementsByTagName("Volume_Ant_percent");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
        else  if(strDesMedidaOpe.equals(_LNG_FINAL_LEVEL))
        {   
            refNodeList = doc.getElementsByTagName("Volume_Fin_percent");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
    } //setDailyProduction
 
    /**
     * English layout setter with the same rules as setDailyProduction. Mass and Energy are only
     * reached when rows for those descriptions were queried, which happens only while the flag
     * that creates them is on.
     */
    private static final void setDailyProductionGetData(Document doc, String sValue, String strDesMedidaOpe)
    {
        NodeList refNodeList      = null;
        Node     refNode     = null;
        
        if(strDesMedidaOpe.equals(_LNG_PRODUCTION_DAY_MASS))
        {
            refNodeList = doc.getElementsByTagName("Mass");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }else
        if(strDesMedidaOpe.equals(_LNG_PRODUCTION_DAY_VOLUME))
        {
            refNodeList = doc.getElementsByTagName("LNG_Production_Volume_m3");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }else
        if(strDesMedidaOpe.equals(_LNG_PRODUCTION_DAY_ENERGY))
        {
            refNodeList = doc.getElementsByTagName("Energy");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }else
        if(strDesMedidaOpe.equals(_INI_LNG_IN_TANKS_VOLUME))
        {
            // The initial and final tank volumes map to the _m3 elements, and the two level
            // descriptions map to the _percent elements.
            refNodeList = doc.getElementsByTagName("LNG_Tanks_Initial_Level_m3");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
        else  if(strDesMedidaOpe.equals(_FIN_LNG_IN_TANKS_VOLUME))
        {   
            refNodeList = doc.getElementsByTagName("LNG_Tanks_Final_Level_m3");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
        else  if(strDesMedidaOpe.equals(_LNG_INI_LEVEL))
        {   
            refNodeList = doc.getElementsByTagName("LNG_Tanks_Initial_Level_percent");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
        else  if(strDesMedidaOpe.equals(_LNG_FINAL_LEVEL))
        {   
            refNodeList = doc.getElementsByTagName("LNG_Tanks_Final_Level_percent");
            refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
            if(refNode != null && !sValue.equals(""))
                refNode.setNodeValue(sValue);
        }
    } //setDailyProductionGetData
 
 
    // Appends a child element with a text node holding childValue
    private static void insertNewChildElement(Node parentNode, String childName, String childValue) {
        // The text node is created even when childValue is empty. The setters depend on that first
        // child always being present.
        Element newChild = parentNode.getOwnerDocument().createElement(childName);
        
        //Create a Text node from the specified string
        Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
        newChild.appendChild(newChildValueNode);
        parentNode.appendChild(newChild);
    }
 

 /**
  * The default mode for the three-argument overload: ties round away from zero.
  */
 private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP; //ROUND_HALF_UP= 4
    /**
     * Rounds with half-up and formats in the session locale.
     */
    private static final String getRoundedValueAsString(double dValue,int iPrecission,CenRqHeaderData header){
        return  getRoundedValueAsString(dValue,iPrecission,header,ROUNDING_MODE);
    }
    
    /**
     * Returns dValue rounded to exactly iPrecission decimals, with the locale's separators and
     * trailing zeros kept, because minimum and maximum fraction digits are equal.
     */
    private static final String getRoundedValueAsString(double dValue,int iPrecission,CenRqHeaderData header,int roundingMode){
        String strValue = null;
        Locale currentLocale        = null;
        // create a new Locale object
        String strLanguageCode = header.getLanguage().getLanguageCode();
        String strCountryCode = header.getCountry().getCountryCode();
        // The locale is rebuilt from the header on each call, so each value uses the requester's
        // separators.
        currentLocale = new Locale(strLanguageCode, strCountryCode);
        
        // El formateador utiliza el separador decimal de la localización de la sesión, con iPrecission decimales
        NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
        numberFormatter.setMaximumFractionDigits(iPrecission);
        numberFormatter.setMinimumFractionDigits(iPrecission);
        
        // El valor numérico se redondeará con el mode deseado antes de ser formateado
        BigDecimal bdValue = new BigDecimal(Double.toString(dValue));
        bdValue = bdValue.setScale(iPrecission, roundingMode);
        // Rounding happens before formatting, so the formatter only pads or groups. In en_US,
        // 12345.5 at precision 0 becomes 12346 and is printed as "12,346".
        dValue = bdValue.doubleValue();
        
        strValue = numberFormatter.format(dValue);
        return strValue;
    }
    
/* ------------------- PRIVATE MEMBERS --------------------- */
/* IAL logging */

    private static Log _logInstance =  Log.getInstance();

 /**
  * Index 0, used to take the first match from each NodeList and child list.
  */
 private static final int _INPUT = 0;
 
 
 // Error Key
 private static final String     _ERROR          = "]: Error [";
     
 // String Literals
 private static final String     _PARENTESIS = ")";
 /**
  * Wraps each operation description in quotes inside the IN list of the configuration query.
  */
 private static final String     _APOSTROFE = "'";
 
 
 
} //end CenOpeBpSegasDailyProductionIntHelper
