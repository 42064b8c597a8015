/*
 * Produces three JasperReports documents, as PDF or Excel bytes, from report configuration rows
 * fetched through GcqsQuerySystem and from measure readings fetched through
 * CenBdiMeasureReadingsHelper. Each public report method first calls its private header method,
 * which returns a parameter map holding the template name, logo and header texts. It then calls
 * its detail method, which adds subreport URLs, and for report II unit labels, to that same map
 * and returns one CenOpePadiEpsaInfDiaData bean whose lists carry the formatted values. Readings
 * come from obtainMeasurements, which sums or averages over a window, and from
 * obtainLastMeasurementsFromPeriod, which reads a single instant.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiPeriodicitiesManagement;
import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEpsaInfDiaData;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEpsaInfDiaDataDetail;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.util.JRImageLoader;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Application  : ocen
 * Business area: Operation
 * Module       : ocen.Helper
 * Description  : This class takes the data and creates the related reports
 *
 */
public class CenOpePaDiEpsaHelper {
    /**
     * This method obtains the PADI EPSA report III and returns a byte array.
     * 
     * @param header contains general application data
     * @param sFecha The date
     * @param sIdInformeRq The idFormat
     * @param sTipoInforme The typeFormat     
     * @return byte[] of bytes containing the PDF report
     */
    public byte[] getCSMReport(CenRqHeaderData header,String sFecha,String sIdInformeRq,String sTipoInforme)throws Exception{        
        // Header data must be fetched before the detail step, because the detail step writes its
        // subreport URLs into the same map. The filled bean is then rendered as PDF or XLS
        // depending on sTipoInforme, and null is returned when the type matches neither format.
        byte[] bytes = null;
        Map hmData=null;
                        
        CenOpePadiEpsaInfDiaData infDiaData=null;
        // Holds the single bean that becomes the data source of the main report.
        ArrayList listaMed=new ArrayList();
        
        // getCSMHeader queries the report configuration and turns any failure into a business-rule
        // exception, so nothing below runs when the configuration cannot be read. The map it
        // returns is reused unchanged as the Jasper parameter map, which is why every key left in
        // it reaches the template.
        hmData=getCSMHeader(header,sFecha,sIdInformeRq);
        String sPlantillaInforme=(String)hmData.get("PlantillaInforme");
        // The template name is not passed to the report as a parameter
        hmData.remove("PlantillaInforme");
        
        // For XLS output the text held in _EXCEL is inserted before the last seven characters of
        // the template name. A twelve-character name abcdefghijkl becomes abcdeExcelfghijkl. The
        // name must have at least seven characters, or substring throws.
        if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoXLS())){
           sPlantillaInforme=sPlantillaInforme.substring(0,sPlantillaInforme.length()-7)+_EXCEL+sPlantillaInforme.substring(sPlantillaInforme.length()-7);
        }
        // Obtain the path of the report from a parameter            
        String reportPath=Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_PATH);
        
        // The URL where the report is located is obtained     
        URL urlPathReports;
        // reportsPath is read from the CenOpeReportPDF properties node and resolved as a
        // class-path resource relative to this class. It must exist, since a missing resource
        // gives a null URL. The template is opened by appending its name to the text of that URL.
        urlPathReports = this.getClass().getResource(reportPath);
            
        // Access the defined template
        InputStream jrio = JRLoader.getURLInputStream(urlPathReports.toString()+sPlantillaInforme);    
                                        
        // Only year, month, day and hour of sFecha survive parsing; getDateFromString zeroes
        // minutes and seconds.
        Date dDate=getDateFromString(sFecha);
        
        // The format type is passed down so that section subtemplates also switch to their Excel
        // variants. getCSMDetail also stores one rutaListMed<section> URL in hmData for each
        // section it finds.
        infDiaData=getCSMDetail(header, dDate, sIdInformeRq,reportPath,hmData,sTipoInforme);
        listaMed.add(infDiaData);
        
        // Wrapping the single bean gives the main report exactly one record to print.
        JRBeanCollectionDataSource jrbSubInf = new JRBeanCollectionDataSource(listaMed);
        
        // bPrintPdf is the only parameter that differs between the two outputs, so the template
        // can tell which one it is rendering. JasperRunManager fills the report and exports it to
        // PDF in one call.
        if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoPDF())){
            hmData.put("bPrintPdf",Boolean.TRUE);
            bytes = JasperRunManager.runReportToPdf(jrio, hmData,jrbSubInf);
        }else if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoXLS())){
            // The XLS path needs a separate fill step, because the filled JasperPrint is handed to
            // the exporter instead of being exported directly.
            hmData.put("bPrintPdf",Boolean.FALSE);
            
            //Definition of JasperReport to be able to export the document
            JasperPrint print = JasperFillManager.fillReport(jrio, hmData, jrbSubInf);  
            
            //Create an object that will store the document in memory
            ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
            
            //Object capable of exporting to Excel
            JRXlsExporter exporterXLS = new JRXlsExporter();
            
            // Pass the parameters there. Place JASPER_PRINT. Place OUTPUT_STREAM: allow to store the data stream in some of java objects
            exporterXLS.setParameter(JRXlsExporterParameter.JASPER_PRINT, print);
            // The exporter writes into the in-memory stream. All pages go on one sheet, numeric
            // cells keep a numeric type, the background is white, empty gap rows are dropped, and
            // images such as the logo are kept.
            exporterXLS.setParameter(JRXlsExporterParameter.OUTPUT_STREAM,bOutputStream);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,Boolean.FALSE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_IGNORE_GRAPHICS,Boolean.FALSE);
                                   
            //Export the document
      
            exporterXLS.exportReport();       
            // The Excel bytes can be taken only after exportReport has finished writing to the
            // stream.
            bytes = bOutputStream.toByteArray(); 
        }
        return bytes;
    }
    /**
     * This method obtains the PADI EPSA report I and returns a byte array.
     * 
     * @param header contains general application data
     * @param sFechaIni the date to begin
     * @param sFechaFin the date to finish
     * @param sIdInformeRq The idFormat
     * @param sTipoInforme The typeFormat     
     * @return byte[] of bytes containing the PDF report
     */
    public byte[] getHidReport(CenRqHeaderData header,String sFechaIni,String sFechaFin,String sIdInformeRq,String sTipoInforme)throws Exception{        
        // Same flow as getCSMReport but over a start date and an end date. The configured template
        // name is used as it is, with no Excel variant for either the main template or the
        // sections, and a printing timestamp is added to the parameters before filling.
        byte[] bytes = null;
        Map hmData=null;
                        
        CenOpePadiEpsaInfDiaData infDiaData=null;
        ArrayList listaMed=new ArrayList();
        
        // getHidHeader also puts start and end hour texts into the map, cut directly from the raw
        // strings. Both strings must therefore follow the yyyy-MM-dd HH:mm layout, with the hour
        // at characters 11-12 and the minutes at 14-15.
        hmData=getHidHeader(header,sFechaIni,sFechaFin,sIdInformeRq);
        String sPlantillaInforme=(String)hmData.get("PlantillaInforme");
        // The template name is not passed to the report as a parameter
        hmData.remove("PlantillaInforme");
        // Obtain the path of the report form a parameter            
        String reportPath=Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_PATH);
        
        // The URL where the report is located is obtained     
        URL urlPathReports;
        urlPathReports = this.getClass().getResource(reportPath);
            
        // Access the defined template
        InputStream jrio = JRLoader.getURLInputStream(urlPathReports.toString()+sPlantillaInforme);    
                                        
        // Both bounds keep only date and hour. getHidDetail reads sums and averages from dDateIni
        // up to a bound just before dDateEnd, and reads last values exactly at dDateEnd.
        Date dDateIni=getDateFromString(sFechaIni);
        Date dDateEnd=getDateFromString(sFechaFin);
        
        infDiaData=getHidDetail(header, dDateIni, dDateEnd, sIdInformeRq,reportPath,hmData);
        listaMed.add(infDiaData);
        
        //Date where the report was printed
        Calendar cCalendar=Calendar.getInstance();
        // detailDatePrinting is the current time formatted with the pattern dd/MMMM/yy HH:mm in
        // the report locale. The month is spelled out in full in that locale's language, between
        // the two-digit day and the two-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DDMMMYYHHMM,lReporLocale);
        String sFechaActualFormatter = formatter.format(cCalendar.getTime());
        hmData.put("detailDatePrinting",sFechaActualFormatter);        
        
        JRBeanCollectionDataSource jrbSubInf = new JRBeanCollectionDataSource(listaMed);
        
        // As in getCSMReport, a format other than PDF or XLS leaves bytes null.
        if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoPDF())){
            hmData.put("bPrintPdf",Boolean.TRUE);
            bytes = JasperRunManager.runReportToPdf(jrio, hmData,jrbSubInf);
        }else if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoXLS())){
            // Same bPrintPdf switch as the PDF branch, set to false so the template knows it is
            // filling for Excel.
            hmData.put("bPrintPdf",Boolean.FALSE);
            
            //Definition of JasperReport to be able to export the document
            JasperPrint print = JasperFillManager.fillReport(jrio, hmData, jrbSubInf);  
            
            //Create an object that will store the document in memory
            ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
            
            //Object capable of exporting to Excel
            JRXlsExporter exporterXLS = new JRXlsExporter();
            
            // Pass the parameters there. Place JASPER_PRINT. Place OUTPUT_STREAM: allow to store the data stream in some of Java objects
            exporterXLS.setParameter(JRXlsExporterParameter.JASPER_PRINT, print);
            // The exporter settings match those of the other two report methods, so all three
            // Excel outputs share one sheet layout.
            exporterXLS.setParameter(JRXlsExporterParameter.OUTPUT_STREAM,bOutputStream);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,Boolean.FALSE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_IGNORE_GRAPHICS,Boolean.FALSE);
                           
            //Export the document
            exporterXLS.exportReport();       
            bytes = bOutputStream.toByteArray(); 
        }
        return bytes;
    }
    /**
     * This method obtains the PADI EPSA report II and returns a byte array.
     * 
     * @param header contains general application data
     * @param sFechaIni the date to begin
     * @param sFechaFin the date to finish
     * @param sIdInformeRq The idFormat
     * @param sTipoInforme The typeFormat     
     * @return byte[] of bytes containing the PDF report
     */
    public byte[] getPerOpeReport(CenRqHeaderData header,String sFechaIni,String sFechaFin,String sIdInformeRq,String sTipoInforme)throws Exception{
        // Same flow as getHidReport, using getPerOpeHeader and getPerOpeDetail. The detail step
        // here also adds unit labels for its columns to hmData, so those labels become report
        // parameters as well.
        byte[] bytes = null;
        Map hmData=null;
                        
        CenOpePadiEpsaInfDiaData infDiaData=null;
        ArrayList listaMed=new ArrayList();
        
        hmData=getPerOpeHeader(header,sFechaIni,sFechaFin,sIdInformeRq);
        String sPlantillaInforme=(String)hmData.get("PlantillaInforme");
        // The template name is not passed to the report as a parameter
        hmData.remove("PlantillaInforme");
        // Obtain the path of the report form a parameter            
        String reportPath=Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_PATH);
        
        // The URL where the report is located is obtained     
        URL urlPathReports;
        urlPathReports = this.getClass().getResource(reportPath);
            
        // Access the report defined
        InputStream jrio = JRLoader.getURLInputStream(urlPathReports.toString()+sPlantillaInforme);    
                                        
        // Both bounds are parsed to whole hours. getPerOpeDetail derives its reading instants and
        // windows from them by whole-day arithmetic.
        Date dDateIni=getDateFromString(sFechaIni);
        Date dDateEnd=getDateFromString(sFechaFin);
        
        // Every grid line ends up in a single list stored under section 1, and the only subreport
        // URL is stored under rutaListMed1.
        infDiaData=getPerOpeDetail(header, dDateIni, dDateEnd, sIdInformeRq,reportPath,hmData);
        listaMed.add(infDiaData);
        
        //Date where the report was printed
        Calendar cCalendar=Calendar.getInstance();
        // The printing time is taken after the detail has been computed, so it reflects when
        // filling began, not when the request arrived.
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DDMMMYYHHMM,lReporLocale);
        String sFechaActualFormatter = formatter.format(cCalendar.getTime());
        hmData.put("detailDatePrinting",sFechaActualFormatter);        
        
        JRBeanCollectionDataSource jrbSubInf = new JRBeanCollectionDataSource(listaMed);
       
        if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoPDF())){
            hmData.put("bPrintPdf",Boolean.TRUE);
            bytes = JasperRunManager.runReportToPdf(jrio, hmData,jrbSubInf);
        }else if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoXLS())){
            // As in the other report methods, the Excel output is produced from the same template
            // as the PDF, with bPrintPdf set to false.
            hmData.put("bPrintPdf",Boolean.FALSE);
            
            //Definition of JasperReport to be able to export the document
            JasperPrint print = JasperFillManager.fillReport(jrio, hmData, jrbSubInf);  
            
            //Create an object that will store the document in memory
            ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
            
            //Object capable of exporting to Excel
            JRXlsExporter exporterXLS = new JRXlsExporter();
            
            // Pass the parameters there. Place JASPER_PRINT. Place OUTPUT_STREAM: allow to store the data stream in some of Java objects
          
            exporterXLS.setParameter(JRXlsExporterParameter.JASPER_PRINT, print);
            exporterXLS.setParameter(JRXlsExporterParameter.OUTPUT_STREAM,bOutputStream);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,Boolean.FALSE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_IGNORE_GRAPHICS,Boolean.FALSE);
                                                                                
            //Export the document           
            exporterXLS.exportReport();       
            bytes = bOutputStream.toByteArray(); 
        }
        return bytes;
    }
    /**
     * This method obtains the general report III header information.
     * 
     * @param header contains general application data
     * @param sFechaRq The date 
     * @param sIdInformeRq The idFormat    
     * @return Map of the data necessary to build report
     */
    private Map getCSMHeader(CenRqHeaderData header,String sFechaRq,String sIdInformeRq)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{
        // Runs the header configuration query and turns its two result sets into the Jasper
        // parameter map. The first result set gives the template name and the second maps COD_CAB
        // codes to header texts. The logo document is read and decoded into an Image, and the
        // requested day is formatted in the report locale.
        HashMap mData=null;      
        Image image=null;
        byte[] byteResultado=null;
        GcqsQuerySystem querySystem=null;
        List vecArgsList=new Vector();
        List vecArgs=new Vector();
        List vecResults=null;
        List vecAux=new Vector();
        ResultSet rset=null;
        String sNombrePlantilla=null;
        String sCodCab=null;
        String sDesCab=null;
         
        // The header texts start empty, not null, so the map always holds strings for them even
        // when no matching header row exists.
        String headerCenter="";
        String headerTo="";
        String headerReference="";
   
        // Extract objects from RqHeaderData           
        ResourceBundle errorBundle=header.getErrBundle();
        String strUserName = header.getUser().getName();
        String strLanguage = header.getLanguage().getLanguageCode();
        String strCountry=header.getCountry().getCountryCode();
        long loUserId = header.getUser().getId();
        long loProfileId = header.getProfile().getId();
        // Every query in this method runs on the request's own connection; this class never opens
        // or closes that connection.
        Connection conn=header.getConn();
        
        // Using method getConfigInfCab for data from CenOpeCfgInformes
        String[] sIdInforme=new String[1];
        sIdInforme[0]=sIdInformeRq;
        
        // Four filter arguments are passed, with the report id wrapped in a one-element array. The
        // same list object is added twice, so the two result sets read below come from the same
        // filter.
        vecArgs.add("1");              // #1: 1 - equal,#2,#3 data, #4 order by   
        vecArgs.add(sIdInforme);
        vecArgs.add("0");
        vecArgs.add("-1");
       
        vecArgsList.add(vecArgs);
        vecArgsList.add(vecArgs);
        try{
            // The query runs with the user, profile, language and country taken from the header.
            // Its results are a list of vectors, and element 1 of each vector holds the ResultSet.
            querySystem=new GcqsQuerySystem(_STR_METHOD_PADI_CONF_INF_CAB, (Vector)vecArgsList,loUserId, strUserName, loProfileId, strLanguage, strCountry);          
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults=querySystem.getResults();               
            
            // With no results, the template name stays null and the three header texts stay empty,
            // yet the logo is still read and the map is still built.
            if(!vecResults.isEmpty()){
                // Obtain data of the element                    
                vecAux=(Vector)vecResults.get(0);
                rset=(ResultSet)vecAux.get(1);
                // A while loop is used here, so when there are several configuration rows the last
                // NOM_PLANTILLA read wins. getHidHeader and getPerOpeHeader take the first row
                // instead.
                while(rset.next()){
                    sNombrePlantilla=rset.getString("NOM_PLANTILLA");
                }
                // Obtain data of the header detail. 
                vecAux=(Vector)vecResults.get(1);
                rset=(ResultSet)vecAux.get(1);
                while(rset.next()){
                    sCodCab=rset.getString("COD_CAB");
                    sDesCab=rset.getString("DES_CAB");
                    // Codes are compared against constants from CenOpeShared. A row whose code
                    // matches none of the three is ignored, and a repeated code overwrites the
                    // earlier text.
                    if(sCodCab.equals(CenOpeShared.getCodCabCabecera())){
                        headerCenter=sDesCab;
                    }else if(sCodCab.equals(CenOpeShared.getCodCabPara())){
                        headerTo=sDesCab;
                    }else if(sCodCab.equals(CenOpeShared.getCodCabReferencia())){
                        headerReference=sDesCab;
                    }
                } 
            }                                           
            // The logo is obtained                 
            CampoBinarioOracle pCB = new CampoBinarioOracle();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The logo is read as a binary field into the byte stream, selecting the
            // CENBDT_DOCUMENTOS row whose COD_DOCUM equals CenOpeShared.getLogoEpsa().
            pCB.obtenerCampoBinario(out,conn, _CENBDT_DOCUMENTOS, _DOC_BYTES,"COD_DOCUM ='"+CenOpeShared.getLogoEpsa()+"'");
            byteResultado=out.toByteArray();

            // JRImageLoader decodes the bytes into an AWT Image, which is passed to the template
            // as the logo parameter.
            image=JRImageLoader.loadImage(byteResultado);
            
            mData=new HashMap();
            // PlantillaInforme travels in this map only so the caller can read it and then remove
            // it.
            mData.put("PlantillaInforme",sNombrePlantilla);
            // The logo is inserted in both subreports that will compose this report.
            if(byteResultado!=null){
                mData.put("logo", image);
            }else{
                mData.put("logo", null);     
            }
            mData.put("headerCenter",headerCenter);
            
            
            //Format Date
            Date dFechaRq=getDateFromString(sFechaRq);
            Calendar cCalendar=Calendar.getInstance();
            cCalendar.setTime(dFechaRq);
            SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_LONG,lReporLocale);
            String sFechaRqFormatter = formatter.format(cCalendar.getTime());
                         
            // headerDate shows the requested day with the pattern d MMMM yyyy in the report
            // locale. The hour parsed from the request is not printed.
            mData.put("headerDate",sFechaRqFormatter);            
            mData.put("headerTo",headerTo);
            mData.put("headerReference",headerReference); 
            
        }catch (SQLException e) {
            e.printStackTrace();
            // SQL failures are reported with the localized database error text, formatted with the
            // driver's message. Every other exception is passed on with its own message as both
            // key and text.
            String message = String_helper.format(errorBundle.getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, message);            
        } catch (Exception e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(),e.getMessage());
        } finally {
            // Runs on both the normal path and the error path, closing the ResultSet and releasing
            // the statements of the query system.
            if (rset != null)
                rset.close();
            if (querySystem != null)
                querySystem.closeStatements();
        }
        return mData;    
    }
    /**
     * This method obtains the detailed general report III information.
     * 
     * @param header contains general application data
     * @param dDate The date 
     * @param sIdInformeRq The idFormat       
     * @param reportPath The path of report
     * @param hmData Map of the data necessary to build report  
     * @param sTipoInforme The typeFormat   
     * @return CenOpePadiEpsaInfDiaData The detail of report
     */
    private CenOpePadiEpsaInfDiaData getCSMDetail(CenRqHeaderData header, Date dDate,String sIdInformeRq,String reportPath,Map hmData,String sTipoInforme)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{      
        // Reads the measure configuration rows of report III and groups them into one list per
        // NUM_ORDEN_SECCION on the returned bean. It then fetches a day of readings for all
        // collected measure codes and writes each sum as the formatted ValorMedCol1 of the
        // matching line.
        CenOpePadiEpsaInfDiaData infDiaData=new CenOpePadiEpsaInfDiaData();
        
        ArrayList alListaMed=null;
 
        long numordensecc=0;
        GcqsQuerySystem querySystem = null;
        List vecArgsList= new Vector();
        List vecArgs= new Vector();
        String[] sIdInforme=new String[1];
        List vecResults=null;
        List vecAux=new Vector();
        ResultSet rset=null;               
        String sNombrePlantilla=null;        
        // A DecimalFormat built from the pattern alone uses the JVM default locale's symbols, so
        // grouping and decimal separators follow the server, not lReporLocale.
        NumberFormat formatoDecimal = new DecimalFormat(_DECIMAL_FORMAT);
        
        // Receives the codes that checkLostValues drops; nothing in this method reads it
        // afterwards.
        List alLostValues=new ArrayList();
        
        CenOpePadiEpsaInfDiaDataDetail infDiaCSMData=null;
        // The method getConfigInfMed for data CenOpeCfgInformes is used
        
        sIdInforme[0]=sIdInformeRq;
        
        // Six filter arguments are passed to the detail query, two more than the header query
        // uses.
        vecArgs.add("1");              //#1: 1 - equal,#2,#3 data, #4 order by   
        vecArgs.add(sIdInforme);
        vecArgs.add("0");
        vecArgs.add("-1");
        vecArgs.add("0"); 
        vecArgs.add("-1");        
        vecArgsList.add(vecArgs);
        try{          
            querySystem=new GcqsQuerySystem(_STR_METHOD_PADI_CONF_MED_DET, (Vector)vecArgsList,header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());          
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults=querySystem.getResults();               
            
            if(!vecResults.isEmpty()){
                // Codes are collected without duplicates, so each measure is requested only once
                // even when several lines show it.
                ArrayList alCodMeasure=new ArrayList();
                ArrayList alNumOrden=new ArrayList();

                vecAux=(Vector)vecResults.get(0);
                rset=(ResultSet)vecAux.get(1);  
                // -100 marks that no section has been seen yet, so the first row's section becomes
                // the current one. This relies on -100 never being a real NUM_ORDEN_SECCION.
                long numordenseccanterior=-100;
                alListaMed=new ArrayList();
                
                while(rset.next()){                        
                    numordensecc=rset.getLong("NUM_ORDEN_SECCION");
                    if(numordenseccanterior==-100){
                       numordenseccanterior=numordensecc; 
                    }
                    // A section template name carries over to later rows that leave
                    // NOM_PLANTILLA_SECCION empty. Rows read before the first named template are
                    // skipped entirely.
                    if(rset.getString("NOM_PLANTILLA_SECCION")!=null){
                        sNombrePlantilla=rset.getString("NOM_PLANTILLA_SECCION");
                    } 
                    
                    if(sNombrePlantilla!=null){ 
                       // Renaming happens only on rows that carry a template name themselves. The
                       // carried-over name, already renamed, therefore does not get the Excel text
                       // inserted a second time.
                       if(sTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoXLS())&&(rset.getString("NOM_PLANTILLA_SECCION")!=null)){
                           sNombrePlantilla=sNombrePlantilla.substring(0,sNombrePlantilla.length()-7)+_EXCEL+sNombrePlantilla.substring(sNombrePlantilla.length()-7);
                       }
                                              
                       // The object with the path of subreports is created                                                           
                       if(!hmData.containsKey("rutaListMed"+String.valueOf(numordensecc))){
                           URL urlPathSubReport  = this.getClass().getResource(reportPath+sNombrePlantilla);
                           hmData.put("rutaListMed"+numordensecc, urlPathSubReport);
                       }

                       long codMeasure=rset.getLong("COD_MEDIDA");
                       
                       // A COD_MEDIDA of 0, which getLong also returns for SQL NULL, means the row
                       // has no measure. Such a row is still listed as a label line, but it is
                       // never requested and gets no value.
                       if((codMeasure!=0)&&(!alCodMeasure.contains(new Long(codMeasure)))){
                           alCodMeasure.add(new Long(codMeasure));
                       }
                       // Each accepted row becomes its own line carrying the detail and measure
                       // descriptions.
                       infDiaCSMData=new CenOpePadiEpsaInfDiaDataDetail();
                       infDiaCSMData.setDesMedDet(rset.getString("DES_MED_DET"));
                       infDiaCSMData.setDesMed(rset.getString("DES_MED"));
                       
                       if(codMeasure!=0){
                           infDiaCSMData.setCodMedCol1(new Long(codMeasure));
                       }                     
                       // When the section number changes, the finished list is stored under the
                       // previous section and a new list starts. Rows are expected to arrive
                       // grouped by section, since a section seen again later would replace its
                       // earlier list.
                       if(numordenseccanterior!=numordensecc){
                           infDiaData.setListaMed(alListaMed,new Long(numordenseccanterior).intValue());
                           alNumOrden.add(new Long(numordenseccanterior));
                           alListaMed=new ArrayList();
                           numordenseccanterior=numordensecc;
                       }
                       alListaMed.add(infDiaCSMData);                        
                    }
                }
                // The last open list is stored after the loop ends. With no rows at all, this
                // stores an empty list under section 0.
                infDiaData.setListaMed(alListaMed,new Long(numordensecc).intValue());
                alNumOrden.add(new Long(numordensecc));
                
                // The end of the reading window is produced by moveDate from dDate, using offsets
                // 1 and -1 in its third and sixth positions. That end, together with dDate, bounds
                // the summed readings.
                Date dDateEnd= CenBdiDateFunctionsHelper.moveDate(new Timestamp(dDate.getTime()), 0, 0, 1, 0, 0, -1);

                // Sums are requested, not averages, and the codes checkLostValues drops are left
                // out of the table.
                Hashtable htMeasurement=obtainMeasurements(header,alCodMeasure,alLostValues,dDate,dDateEnd,false);
                
                // Values are written in place into the line objects already stored on the bean. A
                // measure missing from the table, because it had no non-null reading or was
                // dropped as incomplete, leaves ValorMedCol1 unset.
                for(int iNumOrden=0;iNumOrden<alNumOrden.size();iNumOrden++){
                    alListaMed=infDiaData.getListaMed(((Long)alNumOrden.get(iNumOrden)).intValue());
                    for(int iListaMed=0;iListaMed<alListaMed.size();iListaMed++){
                        infDiaCSMData=(CenOpePadiEpsaInfDiaDataDetail)alListaMed.get(iListaMed);
                        if(infDiaCSMData.getCodMedCol1()!=null){
                            if(htMeasurement.containsKey(infDiaCSMData.getCodMedCol1())) {
                                infDiaCSMData.setValorMedCol1(formatoDecimal.format(htMeasurement.get(infDiaCSMData.getCodMedCol1())));
                            }
                        }
                    }
                }
            }           
        }catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, message);            
        } catch (Exception e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(),e.getMessage());
        } finally {
            if (rset != null)
                rset.close();
            if (querySystem != null)
                querySystem.closeStatements();
        }       
        return infDiaData;       
    }
    /**
     * This method obtains the general report I header information.
     * 
     * @param header contains general application data
     * @param sFechaIni The initial date
     * @param sFechaFin The final date
     * @param sIdInformeRq The idFormat    
     * @return Map of the data necessary to build report
     */
    private Map getHidHeader(CenRqHeaderData header,String sFechaIni,String sFechaFin,String sIdInformeRq)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{
        // Uses the same two-result-set configuration query as getCSMHeader. Here headerDate holds
        // the current day with its weekday, and the requested interval is shown as separate hour
        // and day texts for its start and its end.
        HashMap mData=null;      
        Image image=null;
        byte[] byteResultado=null;
        GcqsQuerySystem querySystem=null;
        List vecArgsList=new Vector();
        List vecArgs=new Vector();
        List vecResults=null;
        List vecAux=new Vector();
        ResultSet rset=null;
        String sNombrePlantilla=null;
        String sCodCab=null;
        String sDesCab=null;
        
        String headerCenter="";
        String headerTo="";
        String headerReference="";

        // Extract Objects RqHeaderData           
        ResourceBundle errorBundle=header.getErrBundle();
        String strUserName = header.getUser().getName();
        String strLanguage = header.getLanguage().getLanguageCode();
        String strCountry=header.getCountry().getCountryCode();
        long loUserId = header.getUser().getId();
        long loProfileId = header.getProfile().getId();
        Connection conn=header.getConn();
        
        // Using method getConfigInfCab.for data CenOpeCfgInformes
        String[] sIdInforme=new String[1];
        sIdInforme[0]=sIdInformeRq;
        
        vecArgs.add("1");              // #1: 1 - equal,#2,#3 data, #4 order by   
        vecArgs.add(sIdInforme);
        vecArgs.add("0");
        vecArgs.add("-1");
       
        vecArgsList.add(vecArgs);
        vecArgsList.add(vecArgs);
        try{
            querySystem=new GcqsQuerySystem(_STR_METHOD_PADI_CONF_INF_CAB, (Vector)vecArgsList,loUserId, strUserName,loProfileId, strLanguage, strCountry);          
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults=querySystem.getResults();               
            
            if(!vecResults.isEmpty()){
                // Data of the element are obtained
                vecAux=(Vector)vecResults.get(0);
                rset=(ResultSet)vecAux.get(1);
                // Only the first template row is read.
                if(rset.next()){
                    sNombrePlantilla=rset.getString("NOM_PLANTILLA");
                }

                // Data of the header detail are obtained   
                vecAux=(Vector)vecResults.get(1);
                rset=(ResultSet)vecAux.get(1);
                while(rset.next()){
                    sCodCab=rset.getString("COD_CAB");
                    sDesCab=rset.getString("DES_CAB");
                    if(sCodCab.equals(CenOpeShared.getCodCabCabecera())){
                        headerCenter=sDesCab;
                    }else if(sCodCab.equals(CenOpeShared.getCodCabPara())){
                        headerTo=sDesCab;
                    }else if(sCodCab.equals(CenOpeShared.getCodCabReferencia())){
                        headerReference=sDesCab;
                    }
                }                
            }                                           
           // The logo is obtained                 
           CampoBinarioOracle pCB = new CampoBinarioOracle();
           ByteArrayOutputStream out = new ByteArrayOutputStream();
           // Reads the same logo document as the other header methods.
           pCB.obtenerCampoBinario(out,conn, _CENBDT_DOCUMENTOS, _DOC_BYTES,"COD_DOCUM ='"+CenOpeShared.getLogoEpsa()+"'");
           byteResultado=out.toByteArray();
           
           image=JRImageLoader.loadImage(byteResultado);
           
           mData=new HashMap();
           mData.put("PlantillaInforme",sNombrePlantilla);
           // The logo is inserted into the two subreports that constitute the report. 
           if(byteResultado!=null){
                mData.put("logo", image);
           }else{
                mData.put("logo", null);     
           }
           mData.put("headerCenter",headerCenter);
           mData.put("headerTo",headerTo);
             
           //Format Date
           Calendar cCalendar=Calendar.getInstance();
           // The pattern EEEE d MMMM yyyy names the weekday and the month in the report locale.
           // The day shown is the current one, not a requested one.
           SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_LONG_DAY,lReporLocale);
           String sFechaHeaderDateFormatter = formatter.format(cCalendar.getTime());
             
           mData.put("headerDate",sFechaHeaderDateFormatter);
           mData.put("headerReference",headerReference);             

           //Format DateFrom hour and minutes
           mData.put("headerHourFrom",sFechaIni.substring(11,13)+":"+sFechaIni.substring(14,16));
             
           // The days of the interval use d MMMM yyyy, the same pattern as getCSMHeader's
           // headerDate.
           formatter = new SimpleDateFormat(_DATE_FORMAT_LONG,lReporLocale);
           cCalendar.setTime(getDateFromString(sFechaIni));
           String sFechaIniRqFormatter = formatter.format(cCalendar.getTime());
           mData.put("headerDayFrom",sFechaIniRqFormatter);

           //Format DateTo hour and minutes
           mData.put("headerHourTo",sFechaFin.substring(11,13)+":"+sFechaFin.substring(14,16));                
           // The same formatter and calendar are reused for the end of the interval, so both days
           // share one format.
           cCalendar.setTime(getDateFromString(sFechaFin));
           String sFechaFinRqFormatter = formatter.format(cCalendar.getTime());
           mData.put("headerDayTo",sFechaFinRqFormatter);
        }catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, message);            
        } catch (Exception e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(),e.getMessage());
        } finally {
            if (rset != null)
                rset.close();
            if (querySystem != null)
                querySystem.closeStatements();
        }
        return mData;    
    }
    /**
     * This method obtains the detailed general report I information.
     * 
     * @param header contains general application data
     * @param dDateIni The initial date
     * @param dDateEnd The final date
     * @param sIdInformeRq The idFormat       
     * @param reportPath The path of the report
     * @param hmData Map of the data necessary to build report
     * @return CenOpePadiEpsaInfDiaData The detail of report
     */
    private CenOpePadiEpsaInfDiaData getHidDetail(CenRqHeaderData header, Date dDateIni,Date dDateEnd,String sIdInformeRq,String reportPath,Map hmData)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{      
        // Builds the sections of report I. A configuration row that carries a template name opens
        // a new line and supplies its column 1 measure. A row without one adds a second measure to
        // the line opened just before it. Measure codes are split by DES_MED into last-value,
        // average and sum groups, three reading tables are built, and each column takes its value
        // from the table of its group.
        CenOpePadiEpsaInfDiaData infDiaData=new CenOpePadiEpsaInfDiaData();
        
        ArrayList alListaMed=null;
        long numordensec=0;
        GcqsQuerySystem querySystem = null;
        List vecArgsList= new Vector();
        List vecArgs= new Vector();
        String[] sIdInforme=new String[1];
        List vecResults=null;
        List vecAux=new Vector();
        ResultSet rset=null;               
        String sNombrePlantilla=null;      
      
        CenOpePadiEpsaInfDiaDataDetail infDiaHidData=null; 
        CenOpePadiEpsaInfDiaDataDetail infDiaHidDataCopy=null;
        NumberFormat formatoDecimal = new DecimalFormat(_DECIMAL_FORMAT);        
        List alLostValues=new ArrayList();
       
        // The method getConfigInfMed for data is used of the CenOpeCfgInformes
        
        sIdInforme[0]=sIdInformeRq ;
        
        vecArgs.add("1");              // #1: 1 - equal,#2,#3 data, #4 order by   
        vecArgs.add(sIdInforme);
        vecArgs.add("0");
        vecArgs.add("-1");
        vecArgs.add("0");
        vecArgs.add("-1");        
        vecArgsList.add(vecArgs);
        try{          
            querySystem=new GcqsQuerySystem(_STR_METHOD_PADI_CONF_MED_DET, (Vector)vecArgsList,header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());          
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults=querySystem.getResults();              
            
            if(!vecResults.isEmpty()){
                ArrayList alCodMeasure=new ArrayList();
                ArrayList alNumOrden=new ArrayList();
                // Codes whose DES_MED equals one of the three getPadiHidSecLastMed constants are
                // read as a single value at dDateEnd, and codes matching getOpePadiHidSecAveMed1
                // are averaged. Every code, including those of these two groups, also goes into
                // alCodMeasure and is requested as a sum.
                ArrayList alCodLastMeasurement=new ArrayList();
                ArrayList alCodAverageMeasurement=new ArrayList();
                vecAux=(Vector)vecResults.get(0);
                rset=(ResultSet)vecAux.get(1);  
                long numordenseccanterior=-100;
                alListaMed=new ArrayList();
                // Tells whether the current row only fills the second column of the previous line.
                boolean bMedCol2=false;

                while(rset.next()){                        
                    numordensec=rset.getLong("NUM_ORDEN_SECCION");
                    if(numordenseccanterior==-100){
                       numordenseccanterior=numordensec; 
                    }
                    if(rset.getString("NOM_PLANTILLA_SECCION")!=null){
                        sNombrePlantilla=rset.getString("NOM_PLANTILLA_SECCION");
                    } 
                    
                    if(sNombrePlantilla!=null){                
                       // The object with the path of subreports is created                                                           
                       if(!hmData.containsKey("rutaListMed"+numordensec)){
                           URL urlPathSubReport  = this.getClass().getResource(reportPath+sNombrePlantilla);
                           hmData.put("rutaListMed"+numordensec, urlPathSubReport);
                       }

                       long codMeasure=rset.getLong("COD_MEDIDA"); 
                       String sDesMed=rset.getString("DES_MED");
                       if((codMeasure!=0)&&(!alCodMeasure.contains(new Long(codMeasure)))){
                            // The group is fixed by the first row carrying a given code. Later
                            // rows with the same code are neither reclassified nor added again.
                            if(sDesMed.equals(CenOpeShared.getPadiHidSecLastMed1())||sDesMed.equals(CenOpeShared.getPadiHidSecLastMed2())||sDesMed.equals(CenOpeShared.getPadiHidSecLastMed3())){
                                alCodLastMeasurement.add(new Long(codMeasure));
                                alCodMeasure.add(new Long(codMeasure));
                            }else if(sDesMed.equals(CenOpeShared.getOpePadiHidSecAveMed1())){
                                alCodAverageMeasurement.add(new Long(codMeasure));
                                alCodMeasure.add(new Long(codMeasure));
                            }else{
                                alCodMeasure.add(new Long(codMeasure));
                            }
                       }    
                       // A row without its own NOM_PLANTILLA_SECCION is a column-2 row. It creates
                       // no line and only sets CodMedCol2 on the most recent line, so it has to
                       // follow a row that does have a template name.
                       bMedCol2=!(rset.getString("NOM_PLANTILLA_SECCION")!=null);
                       if(!bMedCol2){
                            infDiaHidData=new CenOpePadiEpsaInfDiaDataDetail();        
                            infDiaHidData.setDesMedDet(rset.getString("DES_MED_DET"));
                            // ARV_UNIDAD is copied as the unit text shown with the line.
                            infDiaHidData.setUniMed(rset.getString("ARV_UNIDAD"));
                       
                            if(codMeasure!=0){
                                infDiaHidData.setCodMedCol1(new Long(codMeasure));
                            }                     
                       }else{
                            if(codMeasure!=0){
                                infDiaHidDataCopy.setCodMedCol2(new Long(codMeasure));
                            } 
                       }
                       
                       // The section change is checked after the line is created but before it is
                       // added, so a line that opens a new section goes into the fresh list.
                       if(numordenseccanterior!=numordensec){
                           infDiaData.setListaMed(alListaMed,new Long(numordenseccanterior).intValue());
                           alNumOrden.add(new Long(numordenseccanterior));
                           alListaMed=new ArrayList();
                           numordenseccanterior=numordensec;
                       }
                       
                       if(!bMedCol2){                     
                            alListaMed.add(infDiaHidData);
                            // infDiaHidDataCopy keeps the line just added, so that the column-2
                            // rows that follow can attach their measure to it.
                            infDiaHidDataCopy=infDiaHidData;
                       }
                    }
                }
                // The last list is stored after the loop, in the same way as in getCSMDetail.
                infDiaData.setListaMed(alListaMed,new Long(numordensec).intValue());
                alNumOrden.add(new Long(numordensec));
                                
                // The end bound of the sum and average windows comes from moveDate applied to
                // dDateEnd with -1 in its sixth position. The last-value read below uses dDateEnd
                // itself, and the average call marks its result as averages through its final true
                // argument.
                Date dDateEndLessOneSecond= CenBdiDateFunctionsHelper.moveDate(new Timestamp(dDateEnd.getTime()), 0, 0, 0, 0, 0, -1);
                
                //Calculation of data for HID columns              
                Hashtable htMeasurement=obtainMeasurements(header,alCodMeasure,alLostValues,dDateIni,dDateEndLessOneSecond,false);
                
                //Calculation of last values for columns    
                Hashtable htLastMeasurement=obtainLastMeasurementsFromPeriod(header,alCodLastMeasurement, dDateEnd);
                
                //Calculation of averages values for columns
                Hashtable htAverageMeasurement=obtainMeasurements(header,alCodAverageMeasurement,alLostValues,dDateIni,dDateEndLessOneSecond,true);
               
                // For each stored line, a column's table is chosen by the group of its code: last
                // value first, then average, then sum. The outer containsKey test across all three
                // tables also guards the sum branch, because codes outside the first two groups
                // can only appear in htMeasurement.
                for(int iNumOrden=0;iNumOrden<alNumOrden.size();iNumOrden++){
                    alListaMed=infDiaData.getListaMed(((Long)alNumOrden.get(iNumOrden)).intValue());
                    for(int iListaMed=0;iListaMed<alListaMed.size();iListaMed++){
                        infDiaHidData=(CenOpePadiEpsaInfDiaDataDetail)alListaMed.get(iListaMed);
                        if(infDiaHidData.getCodMedCol1()!=null){
                            if((htMeasurement.containsKey(infDiaHidData.getCodMedCol1()))||
                                (htLastMeasurement.containsKey(infDiaHidData.getCodMedCol1()))||
                                (htAverageMeasurement.containsKey(infDiaHidData.getCodMedCol1())))
                            {
                                if(esta(alCodLastMeasurement,infDiaHidData.getCodMedCol1())){
                                     if(htLastMeasurement.containsKey(infDiaHidData.getCodMedCol1())) {
                                         // A last-value code without a reading at dDateEnd leaves
                                         // the cell unset, even when its sum exists.
                                         infDiaHidData.setValorMedCol1(formatoDecimal.format(htLastMeasurement.get(infDiaHidData.getCodMedCol1())));
                                     }
                                }else if(esta(alCodAverageMeasurement,infDiaHidData.getCodMedCol1())){
                                         if(htAverageMeasurement.containsKey(infDiaHidData.getCodMedCol1())) {
                                            infDiaHidData.setValorMedCol1(formatoDecimal.format(htAverageMeasurement.get(infDiaHidData.getCodMedCol1())));
                                         }
                                }else{
                                    infDiaHidData.setValorMedCol1(formatoDecimal.format(htMeasurement.get(infDiaHidData.getCodMedCol1())));
                                }
                            }
                        }
                        // Column 2 follows the same rule as column 1. Lines that had no column-2
                        // row keep CodMedCol2 null and are skipped.
                        if(infDiaHidData.getCodMedCol2()!=null){
                            if((htMeasurement.containsKey(infDiaHidData.getCodMedCol2()))||
                                (htLastMeasurement.containsKey(infDiaHidData.getCodMedCol2()))||
                                (htAverageMeasurement.containsKey(infDiaHidData.getCodMedCol2()))){
                                if(esta(alCodLastMeasurement,infDiaHidData.getCodMedCol2())){
                                    if(htLastMeasurement.containsKey(infDiaHidData.getCodMedCol2())) {
                                        infDiaHidData.setValorMedCol2(formatoDecimal.format(htLastMeasurement.get(infDiaHidData.getCodMedCol2())));
                                    }
                                }else if(esta(alCodAverageMeasurement,infDiaHidData.getCodMedCol2())){
                                         if(htAverageMeasurement.containsKey(infDiaHidData.getCodMedCol2())){
                                            infDiaHidData.setValorMedCol2(formatoDecimal.format(htAverageMeasurement.get(infDiaHidData.getCodMedCol2())));
                                         }
                                }else{
                                    infDiaHidData.setValorMedCol2(formatoDecimal.format(htMeasurement.get(infDiaHidData.getCodMedCol2())));
                                }
                            }
                        }
                    }
                }
            }           
        }catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, message);            
        } catch (Exception e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(),e.getMessage());
        } finally {
            if (rset != null)
                rset.close();
            if (querySystem != null)
                querySystem.closeStatements();
        }       
        return infDiaData;       
    }
    /**
     * This method obtains the general report II header information.
     * 
     * @param header contains general HOperation data
     * @param sFechaIni The initial date
     * @param sFechaFin The final date
     * @param sIdInformeRq The idFormat     
     * @return Map of the data necessary to build report
     */
    private Map getPerOpeHeader(CenRqHeaderData header,String sFechaIni,String sFechaFin,String sIdInformeRq)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{
        // Variant of the header query for report II. Only headerCenter and headerReference are
        // taken from the header rows, and the interval is shown as two day texts without hours.
        HashMap mData=null;      
        Image image=null;
        byte[] byteResultado=null;
        GcqsQuerySystem querySystem=null;
        List vecArgsList=new Vector();
        List vecArgs=new Vector();
        List vecResults=null;
        List vecAux=new Vector();
        ResultSet rset=null;
        String sNombrePlantilla=null;
        String sCodCab=null;
        String sDesCab=null;
        
        String headerCenter="";
        String headerReference="";

        // Extract RqHeaderData Objects          
        ResourceBundle errorBundle=header.getErrBundle();
        String strUserName = header.getUser().getName();
        String strLanguage = header.getLanguage().getLanguageCode();
        String strCountry=header.getCountry().getCountryCode();
        long loUserId = header.getUser().getId();
        long loProfileId = header.getProfile().getId();
        Connection conn=header.getConn();
        
        // Using getConfigInfCab method for data of CenOpeCfgInformes
        String[] sIdInforme=new String[1];
        sIdInforme[0]=sIdInformeRq;
        
        vecArgs.add("1");              // #1: 1 - equal,#2,#3 data, #4 order by   
        vecArgs.add(sIdInforme);
        vecArgs.add("0");           
        vecArgs.add("-1");
       
        vecArgsList.add(vecArgs);
        vecArgsList.add(vecArgs);
        try{
            querySystem=new GcqsQuerySystem(_STR_METHOD_PADI_CONF_INF_CAB, (Vector)vecArgsList,loUserId, strUserName,loProfileId, strLanguage, strCountry);          
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults=querySystem.getResults();               
            
            if(!vecResults.isEmpty()){
                // Template name of the report
                vecAux=(Vector)vecResults.get(0);
                rset=(ResultSet)vecAux.get(1);
                // Only the first template row is read, as in getHidHeader.
                if(rset.next()){
                    sNombrePlantilla=rset.getString("NOM_PLANTILLA");
                }

                vecAux=(Vector)vecResults.get(1);
                rset=(ResultSet)vecAux.get(1);
                // Codes matching getCodCabPara fall through unmatched here, and this method puts
                // no headerTo entry in the map.
                while(rset.next()){
                    sCodCab=rset.getString("COD_CAB");
                    sDesCab=rset.getString("DES_CAB");
                    if(sCodCab.equals(CenOpeShared.getCodCabCabecera())){
                        headerCenter=sDesCab;
                    }else if(sCodCab.equals(CenOpeShared.getCodCabReferencia())){
                        headerReference=sDesCab;
                    }
                }
            }                                           
           // The logo is obtained                 
           CampoBinarioOracle pCB = new CampoBinarioOracle();
           ByteArrayOutputStream out = new ByteArrayOutputStream();
           pCB.obtenerCampoBinario(out,conn, _CENBDT_DOCUMENTOS, _DOC_BYTES,"COD_DOCUM ='"+CenOpeShared.getLogoEpsa()+"'");
           byteResultado=out.toByteArray();
           
           image=JRImageLoader.loadImage(byteResultado);
           
           mData=new HashMap();
           mData.put("PlantillaInforme",sNombrePlantilla);
           // The logo is inserted to both subreports that constitute the report.
           if(byteResultado!=null){
                mData.put("logo", image);
           }else{
                mData.put("logo", null);     
           }
           mData.put("headerCenter",headerCenter);
           mData.put("headerReference",headerReference);           

           Calendar cCalendar=Calendar.getInstance();
           cCalendar.setTime(getDateFromString(sFechaIni));
           // The pattern dd-MMMM-yy shows a two-digit day and year, with the month name in full in
           // the report locale. The hours parsed from the inputs are not shown.
           SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DDMMMYY,lReporLocale);
           String sFechaIniRqFormatter = formatter.format(cCalendar.getTime());
           mData.put("headerDayFrom",sFechaIniRqFormatter);

           cCalendar.setTime(getDateFromString(sFechaFin));
           String sFechaFinRqFormatter = formatter.format(cCalendar.getTime());
           mData.put("headerDayTo",sFechaFinRqFormatter);
           
        }catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, message);            
        } catch (Exception e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(),e.getMessage());
        } finally {
            if (rset != null)
                rset.close();
            if (querySystem != null)
                querySystem.closeStatements();
        }
        return mData;    
    }
    /**
     * This method obtains the general report II detailed information.
     * 
     * @param header contains general application data
     * @param dDateIni The initial date
     * @param dDateEnd The final date
     * @param sIdInformeRq The idFormat     
     * @param reportPath The path of report
     * @param hmData Map of the data necessary to build report
     * @return CenOpePadiEpsaInfDiaData The detail of report
     */
    private CenOpePadiEpsaInfDiaData getPerOpeDetail(CenRqHeaderData header, Date dDateIni,Date dDateEnd,String sIdInformeRq,String reportPath,Map hmData)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{      
        // Builds report II as a grid. NUM_ORDEN gives the line position and NUM_ORDEN_SECCION
        // gives the column: columns 1, 4, 5 and 6 carry measures, column 2 reuses column 1's code,
        // and column 3 is computed from element energies. Each column reads from its own table,
        // converts to the section unit when the magnitudes match, and formats the result; a column
        // with no code shows the not-applicable text.
        CenOpePadiEpsaInfDiaData infDiaData=new CenOpePadiEpsaInfDiaData();
        
        ArrayList alListaMed=null;
        long indexCol=0;
        GcqsQuerySystem querySystem = null;
        List vecArgsList= new Vector();
        List vecArgs= new Vector();
        String[] sIdInforme=new String[1];
        List vecResults=null;
        List vecAux=new Vector();
        ResultSet rset=null;               
        String sNombrePlantilla=null;      
        String message=null;
        CenOpePadiEpsaInfDiaDataDetail infDiaPerOpeData=null; 
        CenOpePadiEpsaInfDiaDataDetail infDiaPerOpeDataCopy=null;
        ResourceBundle errorBundle=null;
        NumberFormat formatoDecimal = new DecimalFormat(_DECIMAL_FORMAT);
        List alLostValues=new ArrayList();
    
        // This bundle is built from the request's language and country and supplies the warning
        // text for conversions between different magnitudes. Database errors still use the
        // header's own bundle.
        errorBundle=ResourceBundle.getBundle(szBundleClassName,new Locale (header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode())); 
        
        // Using method getConfigInfMed for data CenOpeCfgInformes
               
        sIdInforme[0]=sIdInformeRq;
        
        vecArgs.add("1");              //#1: 1 - equal,#2,#3 data, #4 order by   
        vecArgs.add(sIdInforme);
        vecArgs.add("0");
        vecArgs.add("-1");
        vecArgs.add("0"); 
        vecArgs.add("-1");        
        vecArgsList.add(vecArgs);
        try{          
            querySystem=new GcqsQuerySystem(_STR_METHOD_PADI_CONF_MED_DET, (Vector)vecArgsList,header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());          
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults=querySystem.getResults();               
            
            if(!vecResults.isEmpty()){
                ArrayList alCodMeasure=new ArrayList();
                ArrayList alCodMeasureMed12=new ArrayList();
                ArrayList alCodMeasureMed4=new ArrayList();
                // Holds the unit codes needed for conversion; unlike hmData, it never reaches the
                // template.
                Map hmDataAux=new HashMap();
                
                vecAux=(Vector)vecResults.get(0);
                rset=(ResultSet)vecAux.get(1);  
                int indexRow=0;
                alListaMed=new ArrayList();
                                 
                while(rset.next()){                        
                    indexCol=rset.getLong("NUM_ORDEN_SECCION");
                    // NUM_ORDEN is used as a 1-based line position, so a row lands at index
                    // indexRow-1 of alListaMed and its value must be at least 1.
                    indexRow=(new Long(rset.getLong("NUM_ORDEN")).intValue());
                    //Info about number col will dimension\store data in "listaMed"
                   if(indexCol>0){
                       // Unlike the other detail methods, this one keeps the first template name
                       // it finds for the whole report.
                       if((sNombrePlantilla==null)&&(rset.getString("NOM_PLANTILLA_SECCION")!=null)){
                           sNombrePlantilla=rset.getString("NOM_PLANTILLA_SECCION");
                       } 
                       if(sNombrePlantilla!=null){                
                          // The object with the path of subreports is created                                                           
                          if(!hmData.containsKey("rutaListMed"+1)){
                              URL urlPathSubReport  = this.getClass().getResource(reportPath+sNombrePlantilla);
                              hmData.put("rutaListMed"+1, urlPathSubReport);
                          }
                          if(alListaMed.size()<indexRow){
                               //Rows up to indexRow are created so that the row can be accessed by its position
                               for(int iListaMed=alListaMed.size()+1;iListaMed<indexRow;iListaMed++){
                                    infDiaPerOpeData=new CenOpePadiEpsaInfDiaDataDetail();
                                    alListaMed.add(infDiaPerOpeData);
                               }
                               infDiaPerOpeData=new CenOpePadiEpsaInfDiaDataDetail();
                               alListaMed.add(infDiaPerOpeData);
                          }      
                          // Several configuration rows, one per column, share the same grid line
                          // fetched here.
                          infDiaPerOpeDataCopy=(CenOpePadiEpsaInfDiaDataDetail)alListaMed.get(indexRow-1);
                          
                          // The first non-null description and the first element id seen for a
                          // line are kept.
                          if(infDiaPerOpeDataCopy.getDesMedDet()==null){
                               infDiaPerOpeDataCopy.setDesMedDet(rset.getString("DES_MED_DET"));
                          }
                          
                          // getObject is checked first because getLong would turn SQL NULL into 0.
                          if((infDiaPerOpeDataCopy.getIdSecuencialElementos()==null)&&(rset.getObject("ID_SECUENCIAL_ELEMENTOS")!=null)){
                               infDiaPerOpeDataCopy.setIdSecuencialElementos(new Long(rset.getLong("ID_SECUENCIAL_ELEMENTOS")));
                          }                       
                          // Column 1 feeds both the start and the end volume columns, so its unit
                          // label and unit codes are stored under both the Desde and the Hasta
                          // keys. The label is the section unit in parentheses, for example (m3)
                          // when ARV_UNIDAD_SECCION is m3.
                          if((indexCol==1)){                           
                               if(!hmData.containsKey("uniVolUtilDiaDesde")){
                                    hmData.put("uniVolUtilDiaDesde","("+rset.getString("ARV_UNIDAD_SECCION")+")");
                               }
                               // Each column's section unit code is paired with the unit code of
                               // the measure itself, and that pair drives the conversion below.
                               // For each key, the first row seen for a column fixes the value.
                               if(!hmDataAux.containsKey("codUnidadUtilDiaDesde")){
                                    hmDataAux.put("codUnidadUtilDiaDesde",new Long(rset.getLong("COD_UNIDAD_SECCION")));
                               }
                               if(!hmDataAux.containsKey("codUnidadBDMUtilDiaDesde")){
                                    hmDataAux.put("codUnidadBDMUtilDiaDesde",new Long(rset.getLong("COD_UNIDAD_MEDIDA")));
                               }
                               if(!hmData.containsKey("uniVolUtilDiaHasta")){
                                    hmData.put("uniVolUtilDiaHasta","("+rset.getString("ARV_UNIDAD_SECCION")+")");
                               }
                               if(!hmDataAux.containsKey("codUnidadUtilDiaHasta")){
                                    hmDataAux.put("codUnidadUtilDiaHasta",new Long(rset.getLong("COD_UNIDAD_SECCION")));
                               }
                               if(!hmDataAux.containsKey("codUnidadBDMUtilDiaHasta")){
                                    hmDataAux.put("codUnidadBDMUtilDiaHasta",new Long(rset.getLong("COD_UNIDAD_MEDIDA")));
                               }
                          }else if((indexCol==4)){ 
                            // Columns 4, 5 and 6 follow the same first-row-wins rule, each under
                            // its own keys.
                            if(!hmData.containsKey("uniCaudalPromedio")){
                                 hmData.put("uniCaudalPromedio","("+rset.getString("ARV_UNIDAD_SECCION")+")");
                            }
                            if(!hmDataAux.containsKey("codUnidadCaudalPromedio")){
                                 hmDataAux.put("codUnidadCaudalPromedio",new Long(rset.getLong("COD_UNIDAD_SECCION")));
                            }
                            if(!hmDataAux.containsKey("codUnidadBDMCaudalPromedio")){
                                 hmDataAux.put("codUnidadBDMCaudalPromedio",new Long(rset.getLong("COD_UNIDAD_MEDIDA")));
                            }
                          }else if((indexCol==5)){ 
                            if(!hmData.containsKey("uniVertimiento")){
                                 hmData.put("uniVertimiento","("+rset.getString("ARV_UNIDAD_SECCION")+")");
                            }
                            if(!hmDataAux.containsKey("codUnidadVertimiento")){
                                 hmDataAux.put("codUnidadVertimiento",new Long(rset.getLong("COD_UNIDAD_SECCION")));
                            }
                            if(!hmDataAux.containsKey("codUnidadBDMVertimiento")){
                                 hmDataAux.put("codUnidadBDMVertimiento",new Long(rset.getLong("COD_UNIDAD_MEDIDA")));
                            }
                          }else if((indexCol==6)){ 
                                if(!hmData.containsKey("uniGeneracionSemana")){
                                     hmData.put("uniGeneracionSemana","("+rset.getString("ARV_UNIDAD_SECCION")+")");
                                }
                                if(!hmDataAux.containsKey("codUnidadGeneracionSemana")){
                                     hmDataAux.put("codUnidadGeneracionSemana",new Long(rset.getLong("COD_UNIDAD_SECCION")));
                                }
                                if(!hmDataAux.containsKey("codUnidadBDMGeneracionSemana")){
                                     hmDataAux.put("codUnidadBDMGeneracionSemana",new Long(rset.getLong("COD_UNIDAD_MEDIDA")));
                                }
                          }
                          long codMeasure=rset.getLong("COD_MEDIDA");
                          
                          // Codes are routed by column: column 1 codes are read at two instants,
                          // column 4 codes are averaged, and codes of other columns are summed.
                          // Each list is kept free of duplicates.
                          if(codMeasure!=0){
                               if((indexCol==1)&&(!alCodMeasureMed12.contains(new Long(codMeasure)))){
                                   alCodMeasureMed12.add(new Long(codMeasure));
                               }else if((indexCol==4)&&(!alCodMeasureMed4.contains(new Long(codMeasure)))){
                                   alCodMeasureMed4.add(new Long(codMeasure));
                               }else if((indexCol!=1)&&(!alCodMeasure.contains(new Long(codMeasure)))){
                                   alCodMeasure.add(new Long(codMeasure));
                               }
                               // Column 1's code is also set as column 2's, so the same measure is
                               // shown at the start and at the end of the interval.
                               if(indexCol==1){
                                    infDiaPerOpeDataCopy.setCodMedCol1(new Long(codMeasure));
                                    infDiaPerOpeDataCopy.setCodMedCol2(new Long(codMeasure));
                               }else if(indexCol==4){
                                  infDiaPerOpeDataCopy.setCodMedCol4(new Long(codMeasure));
                               }else if(indexCol==5){
                                  infDiaPerOpeDataCopy.setCodMedCol5(new Long(codMeasure));
                               }else if(indexCol==6){
                                  infDiaPerOpeDataCopy.setCodMedCol6(new Long(codMeasure));
                               }
                          }
                       } 
                    }
               }
               
                // The whole grid is stored as section 1, matching the single rutaListMed1
                // subreport.
                infDiaData.setListaMed(alListaMed,1);
             
                // Column 3's label is fixed to a percentage because its value is computed below
                // rather than read from a measure.
                hmData.put("uniDisponibilidadSemana","(%)");
   
                double dValMed=0;
                Hashtable htMeasurementMed1=null;
                Hashtable htMeasurementMed2=null;
                Hashtable htMeasurement=null;
                Hashtable htMeasurementMed4=null;
                
                CenBdiUnitConverter unitConv=null;
                // Instants and windows are derived from dDateEnd by whole days. With start day D
                // and end day E at 00:00, column 1 is read at D 00:00, column 2 at E+1 00:00, and
                // sums and averages run from D 00:00 to E 23:59:59. Clearing the nanos keeps the
                // instant on a whole second.
                Timestamp tDateHasta=new Timestamp(dDateEnd.getTime());
                tDateHasta =addOneDayLessSecond(tDateHasta,0);
                tDateHasta.setNanos(0);

                //Calculation of the concrete measures for columns with dDateIni
                htMeasurementMed1=obtainMeasurements(header,alCodMeasureMed12,alLostValues,dDateIni,dDateIni,false);                
                
                //Calculation of the concrete measures for columns with the final date + 1day
                htMeasurementMed2=obtainMeasurements(header,alCodMeasureMed12,alLostValues,tDateHasta,tDateHasta,false);

                // tDateHasta is rebuilt from dDateEnd, so the -1 second applies to the original
                // end and not to the already shifted instant. It is then the upper bound for the
                // sums of columns 5 and 6 and for the averages of column 4.
                tDateHasta=new Timestamp(dDateEnd.getTime()); 
                tDateHasta =addOneDayLessSecond(tDateHasta,-1);
                        
                //Calculation of the sum measures of the range [dDateIni, tDateHasta]
                htMeasurement=obtainMeasurements(header,alCodMeasure,alLostValues,dDateIni,tDateHasta,false);
                
                //Calculation of the average measures of the range [dDateIni, tDateHasta]
                htMeasurementMed4=obtainMeasurements(header,alCodMeasureMed4,alLostValues,dDateIni,tDateHasta,true);
                
                Vector vEnergias=null;
                Double dValueEneIndIndisp=null;
                Double dValueEnePosIndisp=null;
                double dValueEneIndIndispPlanta=0;
                double dValueEnePosIndispPlanta=0;
                CenbdeElementos pElemento=null;
                Hashtable htCarac=null;
                // These values are passed unchanged to getEneIndisp for every group. The period is
                // given as yyyy-MM-dd strings of the start day and the end day.
                long modoAgrupacion=1;
                
                SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat(_DATE_FORMAT_YYYYMMDD,lReporLocale);
                String strFirstDayPeriodo = fmtTimestampFormat.format(dDateIni);
                String strLastDayPeriodo = fmtTimestampFormat.format(dDateEnd);
                
                CenbdtUnidad refUnidadOrig;
                CenbdtUnidad refUnidadDest;
                // Each line is processed one column at a time.
                for(int iListaMed=0;iListaMed<alListaMed.size();iListaMed++){
                    infDiaPerOpeData=(CenOpePadiEpsaInfDiaDataDetail)alListaMed.get(iListaMed);
                    // A line with no code for a column shows the not-applicable text from
                    // CenOpeShared. A line whose code has no reading keeps the cell unset.
                    if(infDiaPerOpeData.getCodMedCol1()==null){
                        infDiaPerOpeData.setValorMedCol1(CenOpeShared.getPadiDescConceptoNoAplicable());                            
                    }else{
                        if(htMeasurementMed1.containsKey(infDiaPerOpeData.getCodMedCol1())){
                            dValMed=((Double) htMeasurementMed1.get(infDiaPerOpeData.getCodMedCol1())).doubleValue();
                            
                            //Conversion value according to "UnidadDest (OCEN)" if it is different from "UnidadOrig (OCEN_MEDIDA)"
                            if((hmDataAux.containsKey("codUnidadBDMUtilDiaDesde"))&&(hmDataAux.containsKey("codUnidadUtilDiaDesde"))){
                                // Conversion reads both unit records on every line. When the
                                // measure's unit and the section unit share a magnitude, the value
                                // is converted from the measure unit to the section unit.
                                refUnidadOrig=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadBDMUtilDiaDesde"));
                                refUnidadDest=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadUtilDiaDesde"));
                                if((refUnidadDest!=null)&&(refUnidadOrig!=null)){
                                    if(refUnidadDest.getCodMagnitud()==refUnidadOrig.getCodMagnitud()){
                                         unitConv= new CenBdiUnitConverter(refUnidadDest.getCodMagnitud(),header);
                                         dValMed= unitConv.convertValue(dValMed, refUnidadOrig.getCodUnidad() , refUnidadDest.getCodUnidad());
                                    }else{
                                         // With different magnitudes no conversion happens. The
                                         // raw value is still printed, and only the warning text
                                         // is kept in message.
                                         message=String_helper.format(errorBundle.getString("WarningTryConvDifMag"),new Integer(0));
                                    }
                                }
                            }
                            // Formatting happens only after any conversion, so the two decimals
                            // apply to the value in the section unit.
                            infDiaPerOpeData.setValorMedCol1(formatoDecimal.format(dValMed));
                        }
                    }                  
                    if(infDiaPerOpeData.getCodMedCol2()==null){
                        infDiaPerOpeData.setValorMedCol2(CenOpeShared.getPadiDescConceptoNoAplicable());
                    }else{
                        // Column 2 reads the same code from the table taken at E+1 00:00 and
                        // converts it with the Hasta unit pair.
                        if(htMeasurementMed2.containsKey(infDiaPerOpeData.getCodMedCol2())) {
                            dValMed=((Double) htMeasurementMed2.get(infDiaPerOpeData.getCodMedCol2())).doubleValue();                          
                            
                            //Conversion value according to "UnidadDest (OCEN)" if it is different from "UnidadOrig (OCEN_MEDIDA)"
                            if((hmDataAux.containsKey("codUnidadBDMUtilDiaHasta"))&&(hmDataAux.containsKey("codUnidadUtilDiaHasta"))){
                                refUnidadOrig=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadBDMUtilDiaHasta"));
                                refUnidadDest=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadUtilDiaHasta"));
                                if((refUnidadDest!=null)&&(refUnidadOrig!=null)){
                                    if(refUnidadDest.getCodMagnitud()==refUnidadOrig.getCodMagnitud()){
                                         unitConv= new CenBdiUnitConverter(refUnidadDest.getCodMagnitud(),header);
                                         dValMed= unitConv.convertValue(dValMed, refUnidadOrig.getCodUnidad() , refUnidadDest.getCodUnidad());
                                    }else{
                                         message=String_helper.format(errorBundle.getString("WarningTryConvDifMag"),new Integer(0));
                                    }
                                }
                            }
                            infDiaPerOpeData.setValorMedCol2(formatoDecimal.format(dValMed));
                        }
                    }                    
                    // Column 3 comes from the element tree rather than from a measure. For each
                    // group under the line's element, getEneIndisp returns two energies, and each
                    // is summed over all the groups.
                    if(infDiaPerOpeData.getIdSecuencialElementos()!=null){
                        dValueEneIndIndispPlanta=0;
                        dValueEnePosIndispPlanta=0;        
                        
                        //Calculation of the sum of all parameters for the complete range of the indicator
                        Vector vIdGrupos = CenOpeRameComunHelper.getGroupsUnderNode(header,infDiaPerOpeData.getIdSecuencialElementos().longValue());
                        for(int iGrupo=0;iGrupo<vIdGrupos.size();iGrupo++){
                            // Group ids come back as Long objects inside a Vector. Each one is
                            // read as an element to get its inventory id, its element id and its
                            // functional data.
                            pElemento = CenbdeElementos.read(header.getConn(),(Long) vIdGrupos.get(iGrupo));
                            
                            //Search the parameters associated to each element
                            htCarac= CenOpeEnvioDIVHelper.getCaracNodo(header,pElemento.getIdSecuencialElementos()); 
       
                            // When the element has no characteristics, an equivalent table is
                            // built from the element's own fields, with an empty characteristic
                            // value and an empty start-up date, so getEneIndisp still receives the
                            // same keys.
                            if(htCarac == null){
                                 htCarac= new Hashtable();
                                 htCarac.put("COD_FUNCIONAL",pElemento.getCodFuncional());
                                 htCarac.put("NOM_FUNCIONAL",pElemento.getNomFuncional());
                                 htCarac.put("COD_FUNCIONAL_PADRE",pElemento.getCodFuncionalPadre());
                                 htCarac.put("COD_TIPO_ELEMENTO",pElemento.getCodTipoElemento());
                                 htCarac.put("VALOR_CARACTERISTICA","");
                                 htCarac.put("FECHA_PUESTA_EN_MARCHA","");            
                            }   
                            
                            vEnergias=CenOpeEnvioDIVHelper.getEneIndisp(header,Long.toString(pElemento.getIdSecuencialInventario()),strFirstDayPeriodo,strLastDayPeriodo,modoAgrupacion,Long.toString(pElemento.getIdSecuencialElementos()),htCarac,"2");
                            // Element 0 of the returned Vector feeds dValueEneIndIndisp and
                            // element 1 feeds dValueEnePosIndisp.
                            dValueEneIndIndisp=(Double)vEnergias.get(0);
                            dValueEnePosIndisp=(Double)vEnergias.get(1);

                            dValueEneIndIndispPlanta=dValueEneIndIndispPlanta+dValueEneIndIndisp.doubleValue();
                            dValueEnePosIndispPlanta=dValueEnePosIndispPlanta+dValueEnePosIndisp.doubleValue();
                        } 
                        // Column 3 is 100 minus the first total taken as a percentage of the
                        // second. Totals of 12 and 480 give 100 - 2.5 = 97.50. A second total of
                        // zero, which includes a line with no groups, prints 100.
                        if(!(new Double(dValueEnePosIndispPlanta)).equals(new Double(0))){
                            infDiaPerOpeData.setValorMedCol3(formatoDecimal.format(100-((dValueEneIndIndispPlanta/dValueEnePosIndispPlanta)*100)));                                 
                        }else{
                            infDiaPerOpeData.setValorMedCol3(formatoDecimal.format(100));
                        } 
                    }else{
                        infDiaPerOpeData.setValorMedCol3(CenOpeShared.getPadiDescConceptoNoAplicable());
                    } 
                    // Column 4 takes the reading averaged over the window and converts it with the
                    // CaudalPromedio unit pair.
                    if(infDiaPerOpeData.getCodMedCol4()==null){
                        infDiaPerOpeData.setValorMedCol4(CenOpeShared.getPadiDescConceptoNoAplicable());
                    }else{
                        if(htMeasurementMed4.containsKey(infDiaPerOpeData.getCodMedCol4())) {
                            dValMed=((Double) htMeasurementMed4.get(infDiaPerOpeData.getCodMedCol4())).doubleValue();
                            
                            //Conversion value according to "UnidadDest (OCEN)" if it is different from "UnidadOrig (OCEN_MEDIDA)"
                            if((hmDataAux.containsKey("codUnidadBDMCaudalPromedio"))&&(hmDataAux.containsKey("codUnidadCaudalPromedio"))){
                                refUnidadOrig=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadBDMCaudalPromedio"));
                                refUnidadDest=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadCaudalPromedio"));
                                if((refUnidadDest!=null)&&(refUnidadOrig!=null)){
                                    if(refUnidadDest.getCodMagnitud()==refUnidadOrig.getCodMagnitud()){
                                         unitConv= new CenBdiUnitConverter(refUnidadDest.getCodMagnitud(),header);
                                         dValMed= unitConv.convertValue(dValMed, refUnidadOrig.getCodUnidad() , refUnidadDest.getCodUnidad());
                                    }else{
                                         message=String_helper.format(errorBundle.getString("WarningTryConvDifMag"),new Integer(0));
                                    }
                                }
                            }
                            infDiaPerOpeData.setValorMedCol4(formatoDecimal.format(dValMed));                           
                        }
                    }                     
                    // Columns 5 and 6 both read from the sum table, each converted with its own
                    // unit pair.
                    if(infDiaPerOpeData.getCodMedCol5()==null){
                        infDiaPerOpeData.setValorMedCol5(CenOpeShared.getPadiDescConceptoNoAplicable());
                    }else{
                        if(htMeasurement.containsKey(infDiaPerOpeData.getCodMedCol5())) {
                            dValMed=((Double) htMeasurement.get(infDiaPerOpeData.getCodMedCol5())).doubleValue();                      
                          
                            //Conversion value according to "UnidadDest (OCEN)" if it is different from "UnidadOrig (OCEN_MEDIDA)"
                            if((hmDataAux.containsKey("codUnidadBDMVertimiento"))&&(hmDataAux.containsKey("codUnidadVertimiento"))){
                                refUnidadOrig=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadBDMVertimiento"));
                                refUnidadDest=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadVertimiento"));
                                if((refUnidadDest!=null)&&(refUnidadOrig!=null)){
                                    if(refUnidadDest.getCodMagnitud()==refUnidadOrig.getCodMagnitud()){
                                         unitConv= new CenBdiUnitConverter(refUnidadDest.getCodMagnitud(),header);
                                         dValMed= unitConv.convertValue(dValMed, refUnidadOrig.getCodUnidad() , refUnidadDest.getCodUnidad());
                                    }else{
                                         message=String_helper.format(errorBundle.getString("WarningTryConvDifMag"),new Integer(0));
                                    }
                                }
                            }
                            infDiaPerOpeData.setValorMedCol5(formatoDecimal.format(dValMed));           
                        }
                    }
                    if(infDiaPerOpeData.getCodMedCol6()==null){
                        infDiaPerOpeData.setValorMedCol6(CenOpeShared.getPadiDescConceptoNoAplicable());
                     }else{
                        if(htMeasurement.containsKey(infDiaPerOpeData.getCodMedCol6())) {
                            dValMed=((Double) htMeasurement.get(infDiaPerOpeData.getCodMedCol6())).doubleValue();
                           
                            //Conversion value according to "UnidadDest (OCEN)" if it is different from "UnidadOrig (OCEN_MEDIDA)"
                            if((hmDataAux.containsKey("codUnidadBDMGeneracionSemana"))&&(hmDataAux.containsKey("codUnidadGeneracionSemana"))){
                                refUnidadOrig=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadBDMGeneracionSemana"));
                                refUnidadDest=CenbdtUnidad.read(header.getConn(),(Long)hmDataAux.get("codUnidadGeneracionSemana"));
                                if((refUnidadDest!=null)&&(refUnidadOrig!=null)){
                                    if(refUnidadDest.getCodMagnitud()==refUnidadOrig.getCodMagnitud()){
                                         unitConv= new CenBdiUnitConverter(refUnidadDest.getCodMagnitud(),header);
                                         dValMed= unitConv.convertValue(dValMed, refUnidadOrig.getCodUnidad() , refUnidadDest.getCodUnidad());
                                    }else{
                                         message=String_helper.format(errorBundle.getString("WarningTryConvDifMag"),new Integer(0));
                                    }
                                }
                            }
                            
                            infDiaPerOpeData.setValorMedCol6(formatoDecimal.format(dValMed));
                        }                   
                   }
                }
            }
        }catch (SQLException e) {
            // message is reused here to hold the database error text passed on with the exception.
            e.printStackTrace();
            message = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, message);            
        } catch (Exception e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(),e.getMessage());
        } finally {
            if (rset != null)
                rset.close();
            if (querySystem != null)
                querySystem.closeStatements();
        }       
        return infDiaData;       
    }
    /**
     * This method obtains the values of the measures at the given date
     * 
     * @param header contains general application data
     * @param alCodMeasure The measures
     * @param dDate The date of the values to read
     * @return Hashtable that contains the measures read according to format {clave: loMeasureCode, Value: dvalue}
     */
    public static Hashtable obtainLastMeasurementsFromPeriod(CenRqHeaderData header,ArrayList alCodMeasure,Date dDate)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{
        // Builds one reading request per code, with start and end both equal to dDate cut to whole
        // seconds, and fetches them all in one call. Each non-null reading's code is mapped to its
        // value. A code with no non-null reading is absent, and when several readings come back
        // for one code the last one read wins.
        Hashtable htMeasurement=new Hashtable();
        List aLMeasurement = null;
        CenBdiMeasureReadingsRequestData measureData = null;
        ArrayList aLMeasure =new  ArrayList(); 
        CenBdiMeasureReadingsValuesData readingsValuesData = null;
        Long loMeasureCode = null;
        double dValue = 0;
        Timestamp tsDateIni=new Timestamp(dDate.getTime());
        tsDateIni.setNanos(0);
        Timestamp tsDateEnd=new Timestamp(dDate.getTime());
        tsDateEnd.setNanos(0);
       
        int sizeMeasure=alCodMeasure.size();
        for(int iMeasure=0;iMeasure<sizeMeasure;iMeasure++){
            measureData = new CenBdiMeasureReadingsRequestData();
            // Each request object is reset with initAll before its code and bounds are set.
            measureData.initAll();
            loMeasureCode=(Long) alCodMeasure.get(iMeasure);
            measureData.setMeasureCode(loMeasureCode);
            measureData.setIniDate(tsDateIni);
            measureData.setEndDate(tsDateEnd);
            aLMeasure.add(measureData);
        }       
        //Readings of the measures at the given date
        aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,aLMeasure);
        // An empty code list still makes the single readings call, with an empty request list.
        int sizeMeasurement=aLMeasurement.size();
        for(int intContMeasure=0;intContMeasure<sizeMeasurement;intContMeasure++){
            readingsValuesData=(CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);
            // Null readings are skipped rather than stored as zero.
            if(readingsValuesData.getValueIsNull()==false){
                loMeasureCode= new Long(readingsValuesData.getMeasureCode());
                dValue=readingsValuesData.getValue();
                htMeasurement.put(loMeasureCode,new Double(dValue));
            }
        }
        return  htMeasurement;
    }
    /**
     * This method obtains measures for the range [DateIni, DateFin] 
     * 
     * @param header contains general application data
     * @param alCodMeasure The measures
     * @param alLostValues The array of the measures eliminated of the report
     * @param dDateIni The initial data
     * @param dDateEnd The final date    
     * @param bCalcAverage True if the average is calculated or FALSE otherwise
     * @return Hashtable that contains the measures calculated according to format {clave: loMeasureCode, Value: dvalue SUM or AVG(DATOS)}
     */
    public static Hashtable obtainMeasurements(CenRqHeaderData header,ArrayList alCodMeasure,List alLostValues,Date dDateIni, Date dDateEnd,boolean bCalcAverage)throws InvalidRequest, SQLException, GcqsQuerySystemException,BusinessRuleException{
        // Requests every code over [dDateIni, dDateEnd] in one call, sums the non-null readings
        // per code while counting them, and records the codes that returned at least one null.
        // Readings of 10, null and 20 for one code give sum 30, count 2 and a null mark.
        Hashtable htMeasurement=new Hashtable();
        Hashtable htNumMeasurement=new Hashtable();
        List alNullMeasurement=new ArrayList();
        Hashtable htAverageMeasurement=new Hashtable();
        int iNumMeasurement=0;
        List aLMeasurement = null;
        CenBdiMeasureReadingsRequestData measureData = null;
        ArrayList aLMeasure =new  ArrayList(); 
        CenBdiMeasureReadingsValuesData readingsValuesData = null;
        Long loMeasureCode = null;
        double dValue = 0;
        // Both bounds are cut to whole seconds before the request, and the same two Timestamps are
        // shared by every request.
        Timestamp tsDateIni=new Timestamp(dDateIni.getTime());
        tsDateIni.setNanos(0);
        Timestamp tsDateEnd=new Timestamp(dDateEnd.getTime());
        tsDateEnd.setNanos(0);
       
        int sizeMeasure=alCodMeasure.size();
        for(int iMeasure=0;iMeasure<sizeMeasure;iMeasure++){
            measureData = new CenBdiMeasureReadingsRequestData();
            measureData.initAll();
            loMeasureCode=(Long) alCodMeasure.get(iMeasure);
            measureData.setMeasureCode(loMeasureCode);
            measureData.setIniDate(tsDateIni);
            measureData.setEndDate(tsDateEnd);
            aLMeasure.add(measureData);
        }       
        
        aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,aLMeasure);
        int sizeMeasurement=aLMeasurement.size();
        for(int intContMeasure=0;intContMeasure<sizeMeasurement;intContMeasure++){
            readingsValuesData=(CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);          
            // The code is read before the null test so that null readings can still be recorded
            // against their measure.
            loMeasureCode= new Long(readingsValuesData.getMeasureCode());
            if(readingsValuesData.getValueIsNull()==false){
               dValue=0;
               iNumMeasurement=0;
               
               // The running sum and count are read, removed and put back with the new reading
               // added, so each key always holds the total so far.
               if(htMeasurement.containsKey(loMeasureCode)){
                   dValue=((Double)htMeasurement.get(loMeasureCode)).doubleValue();
                   htMeasurement.remove(loMeasureCode);
               }
               if(htNumMeasurement.containsKey(loMeasureCode) ) {
                    iNumMeasurement=((Integer)htNumMeasurement.get(loMeasureCode)).intValue();
                    htNumMeasurement.remove(loMeasureCode);
               }
               // The count is incremented before it is stored, so the first non-null reading of a
               // code stores 1.
               htNumMeasurement.put(loMeasureCode,new Integer(++iNumMeasurement));
                 
               htMeasurement.put(loMeasureCode,new Double(dValue+readingsValuesData.getValue()));
            }else{
                // A code with a null reading is recorded once, even when its other readings still
                // add to the sum.
                if(!alNullMeasurement.contains(loMeasureCode)){
                    alNullMeasurement.add(loMeasureCode);
                }
            }      
        }
         // Averages divide each sum by its count of non-null readings, so sum 30 over count 2
         // gives 15. Only codes with a sum get an average, so codes whose readings were all null
         // are absent from both tables.
         if(bCalcAverage){
            Enumeration e=htMeasurement.keys();
            while(e.hasMoreElements()){
                loMeasureCode=(Long) e.nextElement();
                dValue=0;
                iNumMeasurement=0;  
                dValue=((Double)htMeasurement.get(loMeasureCode)).doubleValue();
                iNumMeasurement=((Integer)htNumMeasurement.get(loMeasureCode)).intValue(); 
                if(iNumMeasurement>0){
                    dValue=dValue/iNumMeasurement;
                    htAverageMeasurement.put(loMeasureCode,new Double(dValue));
                }
            }
        }
        // When lost-value checking is enabled through CenOpeShared, incomplete codes are removed
        // from the sum and average tables before returning, and the removed codes are appended to
        // alLostValues.
        if(CenOpeShared.getActivateLostValues()){
            checkLostValues(header,htMeasurement,htAverageMeasurement,htNumMeasurement,alNullMeasurement,alLostValues,dDateIni,dDateEnd,bCalcAverage);
        }
        
        // Callers get either the average table or the sum table, never both.
        if(bCalcAverage){
            return htAverageMeasurement;
        }else{
            return htMeasurement;
        }
    }
    /**
      * This method checks if in the SUM of measures there is some wrong value
      * @param htMeasurement This panel it contains the result of the SUM for each measure
      * @param htAverageMeasurement This panel contains the result of the AVG for each measure
      * @param htNumMeasurement This contains the info for each measure how many measures
      * @param lNullMeasurement This panel contains the measures that have some null value (function Arraydatos)
      * @param alLostValues Array containing the measure of the measures eliminated by the report
      * @param dDateIni Initial date
      * @param dDateEnd Final date
      */
    private static void checkLostValues(CenRqHeaderData header,Hashtable htMeasurement,Hashtable htAverageMeasurement,Hashtable htNumMeasurement,List lNullMeasurement,List alLostValues,Date dDateIni,Date dDateEnd,boolean bCalcAverage)throws InvalidRequest, SQLException,BusinessRuleException{
        // For each summed code, compares its reading count with the number of period dates that
        // the measure's periodicity yields between the two bounds. A code is kept only when the
        // two counts match and it had no null reading. Otherwise it is removed from the sum table
        // and, when averaging, from the average table, and a trace line is logged. A measure whose
        // periodicity yields 24 dates but returned 23 readings is dropped.
        Enumeration e=htMeasurement.keys();
        while(e.hasMoreElements()){
            int iNumMeasurement=0;
            Long loMeasureCode=(Long) e.nextElement();
            // Every key of htMeasurement has a count, because obtainMeasurements stores the sum
            // and the count together.
            iNumMeasurement=((Integer)htNumMeasurement.get(loMeasureCode)).intValue();
            List lOfDates=null;
            if(iNumMeasurement>0){
                // Codes with no measure record are kept unchecked.
                CenbdmMedidas measure=CenbdmMedidas.read(header.getConn(),loMeasureCode) ;
                if(measure!=null){
                    // The measure's period code decides how many dates are expected inside the
                    // window.
                    lOfDates=CenBdiPeriodicitiesManagement.getIntervalPeriodDates(header.getConn(),dDateIni,dDateEnd,measure.getCodPeriodo(), 2);
                    //Enter here if number of dates calculated for DESDE and HASTA is equal to number of measures for each variable, if there is just no value that doesn't null
                    if((lOfDates.size()==iNumMeasurement)&&(!lNullMeasurement.contains(loMeasureCode))){
                        // A complete code with no null reading needs no removal.
                        continue;
                    //If there is a null value or less values to the last measured one then enter here
                    }else{
                        if(bCalcAverage){
                            //If for this measure the average exists then enter here
                            if(htAverageMeasurement.containsKey(loMeasureCode)){
                                // If for this measure we find some null measure o some dates then the average will not be taken into account, we delete it and we add it to the array of lost values
                                alLostValues.add(loMeasureCode);
                                // In averaging mode the code is added to alLostValues here and
                                // again below when it leaves the sum table, so it can appear
                                // twice.
                                htAverageMeasurement.remove(loMeasureCode);
                                Log.getInstance().trace("PADI EPSA:FALTAN MEDIDAS PARA LA MEDIDA  "+loMeasureCode+". MEDIDA DE MEDICIONES ELIMINADA POR SER ERRONEO");
                            }
                        }                        
                        
                        // The sum is removed in both modes; in averaging mode that table is not
                        // returned anyway.
                        if(htMeasurement.containsKey(loMeasureCode)){
                            alLostValues.add(loMeasureCode);
                            htMeasurement.remove(loMeasureCode);
                            Log.getInstance().trace("PADI EPSA:FALTAN MEDICIONES PARA LA MEDIDA  "+loMeasureCode+". SUMATORIO DE MEDICIONES ELIMINADO POR SER ERRONEO");
                        }
                    }                    
                }
            }
        }                    
    } 
    /**
     * This method builds the date from the received String
     * 
     * @param sDate The String with the date e.g.: "2008-11-11"
     * @return Date The date according to format
     */
    private static Date getDateFromString(String sDate){
        // Starts from the current time, then overwrites year, month, day and hour, and zeroes
        // minutes, seconds and milliseconds, in the default time zone. Input must follow
        // yyyy-MM-dd, optionally followed by one separator character and the hour. Calendar months
        // start at 0, so a month text of 03 is set as 2.
        Calendar cCalendar=Calendar.getInstance();
        cCalendar.set(Calendar.YEAR,Integer.parseInt(sDate.substring(0, 4)));
        cCalendar.set(Calendar.MONTH,(Integer.parseInt(sDate.substring(5, 7)))-1);
        cCalendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(sDate.substring(8, 10)));
        // Inputs of ten characters or fewer get hour 0. Longer inputs take the hour from
        // characters 11-12, so a time part of 07:45 yields 07:00.
        if( sDate.length() <= 10){
            cCalendar.set(Calendar.HOUR_OF_DAY, 0);
        }else{
            cCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sDate.substring(11, 13)));
        }
        cCalendar.set(Calendar.MINUTE,0);
        cCalendar.set(Calendar.SECOND,0);
        cCalendar.set(Calendar.MILLISECOND,0);
    
        // The instant is copied into a new Date so the calendar is not shared with the caller.
        return new Date(cCalendar.getTime().getTime());
    }
    /**
      * This method obtains parameters for locale
      *  
      * @return Locale Object with report locale
      */    
    private static Locale getReportLocale(){
        // The language and country for all date formatting come from the same properties node as
        // the report path. This runs once, when lReporLocale is initialized as the class loads.
        String reportLenguaje=Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_LANGUAGE);
        String reportCountry=Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_COUNTRY);
        
        // Month and weekday names in every SimpleDateFormat of this class follow this locale.
        Locale locReport=new Locale(reportLenguaje,reportCountry);
        return  locReport;    
    }
     /**
      * It adds one day and the given seconds to a timestamp
      * 
      * @return tsResult
      */   
    private static Timestamp addOneDayLessSecond(Timestamp ts,int iSeconds){
        // Adds one calendar day and then iSeconds to ts, in the default time zone; the number of
        // seconds is whatever the caller passes. 0 gives the same time on the next day, and -1
        // gives one second earlier, so 00:00:00 becomes 23:59:59 of the same day.
        Timestamp tsResult=null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new java.util.Date(ts.getTime()));
        // Adding DAY_OF_MONTH keeps the wall-clock time across daylight-saving changes, unlike
        // adding a fixed number of seconds.
        cal.add(Calendar.DAY_OF_MONTH,1);
        cal.add(Calendar.SECOND,iSeconds);          
        tsResult=new Timestamp(cal.getTime().getTime());
        return tsResult;
    }
    /**
      * It indicates if there is a value inside an array
      * 
      * @param lElementos Array Of elements
      * @param lElemento Value that one is looking for 
      * @return boolean TRUE if it exists FALSE if it doesn't exist
      */ 
    private static boolean esta(ArrayList lElementos,Long lElemento){
        // Linear search with equals, so a Long matches by value and not by identity. An empty list
        // returns false.
        for(int i=0;i<lElementos.size();i++){
            if(lElementos.get(i).equals(lElemento)){
                return true;
            }
        }
        return false;
    } 
    
    /*******************CONSTANTS****************/
    private static Locale lReporLocale=getReportLocale();
    /**
     * lReporLocale, initialized just above, can already read these values as the class loads,
     * because static final fields initialized with string literals are constant variables that the
     * language makes available before other static initializers run.
     */
    private static final String _FILEPROPERTIES = "ocen.operacion.CenOpeReportPDF";
    private static final String _REPORT_LANGUAGE = "languageCode";
    private static final String _REPORT_COUNTRY = "countryCode";
    private static final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static final String _REPORT_PATH = "reportsPath";    
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Error bundle key used for every SQL failure in the header and detail methods.
     */
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    /**
     * The table and the column from which the logo bytes are read.
     */
    private static final String _CENBDT_DOCUMENTOS = "CENBDT_DOCUMENTOS";
    private static final String _DOC_BYTES = "DOC_BYTES";
    //Methods
    private static final String _STR_METHOD_PADI_CONF_INF_CAB = "CENOPE_MET_PADI_CONF_INF_CAB";
    /**
     * Names of the query methods run through GcqsQuerySystem. The CONF_INF_CAB one gives the
     * header methods their two result sets, and the CONF_MED_DET one gives the detail methods
     * their row configuration.
     */
    private static final String _STR_METHOD_PADI_CONF_MED_DET = "CENOPE_MET_PADI_CONF_MED_DET";     
    /**
     * Day patterns are applied with lReporLocale, so weekday and month names follow the report
     * language.
     */
    private static final String _DATE_FORMAT_LONG_DAY = "EEEE d MMMM yyyy";
    private static final String _DATE_FORMAT_LONG = "d MMMM yyyy";
    /**
     * Used only for the printing timestamp, with the time kept to the minute.
     */
    private static final String _DATE_FORMAT_DDMMMYYHHMM = "dd/MMMM/yy HH:mm";
    private static final String _DATE_FORMAT_DDMMMYY = "dd-MMMM-yy";
    /**
     * Used for the period strings passed to getEneIndisp, with numeric months and no names.
     */
    private static final String _DATE_FORMAT_YYYYMMDD = "yyyy-MM-dd";
    /**
     * Two fixed decimals with thousands grouping: 0.5 prints 0.50 and 1234567.891 prints
     * 1,234,567.89 with English symbols. DecimalFormat rounds half-even.
     */
    private static final String _DECIMAL_FORMAT="###,###,###,###,###,##0.00";
    /**
     * Inserted before the last seven characters of a template name when Excel output is requested.
     */
    private static final String _EXCEL="Excel";
    /*****************END CONSTANTS**************/    
}
