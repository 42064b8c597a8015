package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCostesCCReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesCCReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * The instance keeps per-call state in _sIdPafu, _sLogoServletPath and _sCodCentral. Because
 * makePDF overwrites these fields on every call, one instance must not run two reports at the same
 * time.
 */
public final class CenOpePafuCostesCCPreviewReport{
    
    /**
     * Algoritmo para la generación del informe de Preview de costes CC.
     * 
     * @param sIdPafu
     *            Identificador del registro del informe.
     * @param sLogoServletPath
     *            Path al servlet de utilidad para la descarga del fichero con el logo del informe.
     * @param conn
     *            Conexión abierta contra la base de datos.
     * @return
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws ParserConfigurationException
     * @throws InvalidValueFormatException
     * @throws SQLException
     * @throws InvalidResult
     * @throws IOException
     * @throws CenBusinessRuleException
     * 
     */
    public ByteArrayOutputStream makePDF(String sIdPafu, String sLogoServletPath, Connection conn) 
        throws InvalidRequest, 
                GcqsQuerySystemException,
                ParserConfigurationException, 
                InvalidValueFormatException,
                SQLException, 
                InvalidResult, 
                java.sql.SQLException, 
                java.io.IOException, 
                javax.xml.parsers.ParserConfigurationException, 
                CenBusinessRuleException, 
                InvalidRequest, 
                Exception 
    {
        
        // The logo servlet path is stored so that constructXMLIn can pass it to getUrlLogo.
        this._sIdPafu = sIdPafu;
        this._sLogoServletPath = sLogoServletPath;
        this._sCodCentral = null;

        List vecArgList = new Vector(_INITIAL_SIZE);
        List vecResults = new Vector(_INITIAL_SIZE);
        List vecArgCons1 = new Vector(_INITIAL_SIZE);
        List vecArgCons2 = new Vector(_INITIAL_SIZE);
        List vecArgCons3 = new Vector(_INITIAL_SIZE);
        GcqsQuerySystem querySystem = null;
        ByteArrayOutputStream out = null;
        
        String sIdXSL ="";
        
        CenOpePaFuCostesCCReportResultDOMImpl rsReport = new CenOpePaFuCostesCCReportResultDOMImpl();
        try {
            CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
            
            //primera consulta
            vecArgCons1.add(sIdPafu);
            
            //segunda consulta (la 2 y 3 utilizan los mismos parametros)
            vecArgCons2.add(sIdPafu); 
            
            //tercera consulta
            vecArgCons3.add(sIdPafu);
            
            // The order of the argument lists must match the order of the queries in the method.
            // constructXMLIn reads the report rows at result index 1 and the observations at index
            // 2.
            vecArgList.add(vecArgCons1); // Primera consulta...
            vecArgList.add(vecArgCons2); // Segunda consulta...
            vecArgList.add(vecArgCons3); // Tercera consulta...
            
            String str_methodName = "CENOPE_MET_PAFU_OBT_DATOS_COSTES_CC";
            // The query runs with the language and country taken from the request header built
            // from this connection.
            querySystem = new GcqsQuerySystem(str_methodName,(Vector) vecArgList, 
                                              0L, null, 0L, 
                                              rqHeaderData.getLanguage().getLanguageCode(), 
                                              rqHeaderData.getCountry().getCountryCode());
            querySystem.setConnection(conn);
            querySystem.execute(); 
            vecResults = querySystem.getResults();
            
            Document xmlEntrada = constructXMLIn(conn,rsReport,vecResults);
            
            sIdXSL = CenOpeShared.getXslPafuCostesCC();
            
            InputStream xslTemplate = null;
            xslTemplate = CenOpeReportHelper.getDocument(conn,sIdXSL);
            out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);            

        }finally{
            // Statements are closed only after constructXMLIn has read and closed the result sets
            // and the PDF has been rendered. Closing them earlier would leave the result sets
            // unusable.
            if (querySystem != null){
                querySystem.closeStatements();
            }
        } 
        
        return out;
    }

    /**
     * Método toString() por introspección
     * @return Una cadena con el contenido de la instancia
     */
  @Override
  public final String toString(){
    return ObjectAnalyzer.toString(this, false, true );
  }
  
/**
 * Funcion que dados los datos de las distintas consultas executadas y la configuración de los campos 
 *  artticulables entre si sobre el XML, genera dicho XML que será interpretado por el XLS para generar
 *  el informe.
 *  
 *  @param vecResults
 *          Resumen de resultados de las distintas consultas.
 *  @param rsReport
 *          Instancia de visualización de resultados del informe.
 *  @param conn
 *          Conexión abierta.
 *          
 *  @return Documento XML generado.
 *  @throws InvalidValueFormatException
 *  @throws SQLException
 *  @throws GcqsQuerySystemException
 *  @throws CenBusinessRuleException
 *  @throws InvalidRequest
 *  @throws InvalidResult
 * 
 *  
 */
    private Document constructXMLIn(Connection conn, 
                                    CenOpePaFuCostesCCReportResultDOMImpl rsReport, 
                                    List vecResults) 
    throws 
            InvalidValueFormatException, 
            SQLException, 
            GcqsQuerySystemException, 
            CenBusinessRuleException, 
            InvalidRequest, 
            InvalidResult 
    {
        ResultSet rsDatosInforme = null;
        ResultSet rsDatosObs = null;
        Hashtable ht_consumos = null;
        // The general report fields are taken from the first row only, and every row, including
        // the first, adds one detail entry.
        boolean boo_primero=true;
     
        // SimpleDateFormat is not thread-safe. These instances are local to this call and are
        // never shared.
        SimpleDateFormat fDate = new SimpleDateFormat(_DATE_FORMAT_DATE);
        SimpleDateFormat fTime = new SimpleDateFormat(_DATE_FORMAT_TIME);
        
        ICenOpePaFuCostesCCReportResult.DatosInforme datosInforme = new ICenOpePaFuCostesCCReportResult.DatosInforme();
        
        //Segunda consulta: datos del informe
        rsDatosInforme = (ResultSet) ((Vector)vecResults.get(1)).get(1);
        
        //Tercera consulta: observaciones
        rsDatosObs = (ResultSet) ((Vector)vecResults.get(2)).get(1);
        
        // Each entry in vecResults is a Vector whose element 1 holds the ResultSet. Either result
        // set may be null, and that part of the report is then skipped.
        try
        {
            if (rsDatosObs != null)
            {
              // Only the first observations row is used, and any further rows are ignored.
              if (rsDatosObs.next()) { //Para mover el cursor al primer registro 
                rsReport.setObservaciones(rsDatosObs.getString ("OBSERVACIONES") == null?"":rsDatosObs.getString("OBSERVACIONES"));
              }
              rsDatosObs.close();
            }
            
            
            if (rsDatosInforme != null)
            {
                    while (rsDatosInforme.next())
                    {
                        //Si es el primer registro de entre los datos generales del informe
                        if(boo_primero)
                        {
                            // Null columns become empty strings so the XML never carries null
                            // values.
                            rsReport.setNomFuncionalCentral(rsDatosInforme.getString("NOMFUNCIONALCENTRAL") == null?"":rsDatosInforme.getString("NOMFUNCIONALCENTRAL"));
                            rsReport.setNomFuncionalGrupo(rsDatosInforme.getString("NOM_FUNCIONAL") == null?"":rsDatosInforme.getString("NOM_FUNCIONAL"));
                            // The same column is read twice. getDate supplies the day for
                            // dd/MM/yyyy and getTimestamp supplies hours and minutes for HH:mm,
                            // because a java.sql.Date carries no time of day.
                            rsReport.setDiaAplicacion(rsDatosInforme.getDate("FEC_HOR_APLICACION") == null?"":fDate.format(rsDatosInforme.getDate("FEC_HOR_APLICACION")));
                            rsReport.setHoraAplicacion(rsDatosInforme.getTimestamp("FEC_HOR_APLICACION") == null?"":fTime.format(rsDatosInforme.getTimestamp("FEC_HOR_APLICACION")));
                            rsReport.setFecEdicion(rsDatosInforme.getDate("FEC_EDICION") == null?"":fDate.format(rsDatosInforme.getDate("FEC_EDICION")));
                            rsReport.setNumRevision(rsDatosInforme.getString("NUM_REVISION") == null?"":rsDatosInforme.getString("NUM_REVISION"));
                            
                            // Obtenemos los consumos asociados al informe vigente
                            if(rsDatosInforme.getDate("FEC_HOR_APLICACION") != null)
                            {
                                //Hastable con los consumor de gas para informe vigente. Key=Tipo Arranque Value=Consumo+CodUnidades(lista).
                                ht_consumos = obtenerConsumoInfVigConsumosCC(conn, rsDatosInforme.getString("COD_GRUPO"), rsDatosInforme.getTimestamp("FEC_HOR_APLICACION"));
                            }
                            
                            String sUnidadesGas = "";
                            
                            // The consumption map is loaded only while reading the first row,
                            // using that row's COD_GRUPO and application time, and later rows
                            // reuse it. If the first row has no application time, the map stays
                            // null, every row gets gas consumption "0", and no consumption units
                            // are set.
                            if(ht_consumos!= null)
                            {
                                // The consumption units for the whole report come from the first
                                // row's start type only. Later rows never change them.
                                List alist_dato = (ArrayList)ht_consumos.get(rsDatosInforme.getString("ID_PAFU_CC_TIPO_ARRANQUE"));
                              if(alist_dato != null){
                                // Index 1 of the list holds the units, as filled by
                                // obtenerConsumoInfVigConsumosCC.
                                sUnidadesGas = (String) alist_dato.get(1);
                                rsReport.setCodUnidadesConsumo(sUnidadesGas);
                              }
                            }
                            
                            // getUrlLogo reads this value, so it must be set before that call. It
                            // is assigned only when the report query returns at least one row.
                            this._sCodCentral = rsDatosInforme.getString("COD_CENTRAL");
                            boo_primero = false;
                        }//Fin de primer registro

                        ICenOpePaFuCostesCCReportResult.DatosInforme.Dato dato = new ICenOpePaFuCostesCCReportResult.DatosInforme.Dato();
                        String sArranqueDescCorta = rsDatosInforme.getString("DESC_CORTA") == null?"":rsDatosInforme.getString("DESC_CORTA");
                        String sArranqueDescLarga = rsDatosInforme.getString("DESC_LARGA") == null?"":rsDatosInforme.getString("DESC_LARGA");
                        // Unlike the other fields, which default to "", gas consumption defaults
                        // to "0" when no value exists for this start type.
                        String sConsumoGas = "0"; 
                        //Si se han recuperado datos de los consumos de gas para el informe vigente
                        if(ht_consumos != null)
                        {

                            List alist_dato = (ArrayList)ht_consumos.get(rsDatosInforme.getString("ID_PAFU_CC_TIPO_ARRANQUE"));
                          if(alist_dato != null){
                              sConsumoGas = (String) alist_dato.get(0);
                          }
                          
                        }
                        String sConsumoAux = rsDatosInforme.getString("CONSUMO_AUX") == null?"":rsDatosInforme.getString("CONSUMO_AUX");
                        String sConsumoEnergia = rsDatosInforme.getString("CONSUMO_ENERGIA") == null?"":rsDatosInforme.getString("CONSUMO_ENERGIA");
                        String sConsumoAgua = rsDatosInforme.getString("CONSUMO_AGUA") == null?"":rsDatosInforme.getString("CONSUMO_AGUA");
                        String sCosteAgua = rsDatosInforme.getString("COSTE_AGUA") == null?"":rsDatosInforme.getString("COSTE_AGUA");
                        String sCosteProdQ = rsDatosInforme.getString("COSTE_PRODQ") == null?"":rsDatosInforme.getString("COSTE_PRODQ");
                        String sConsumoGasoil = rsDatosInforme.getString("CONSUMO_GASOIL") == null?"":rsDatosInforme.getString("CONSUMO_GASOIL");
                        String sCosteEOH = rsDatosInforme.getString("COSTE_EOH") == null?"":rsDatosInforme.getString("COSTE_EOH");
                       
                        dato.setArranqueDescCorta(sArranqueDescCorta);
                        dato.setArranqueDescLarga(sArranqueDescLarga);
                        dato.setConsumoGasoil(sConsumoGasoil);
                        dato.setConsumoGas(sConsumoGas);
                        dato.setConsumoAux(sConsumoAux);
                        dato.setConsumoEnergia(sConsumoEnergia);
                        dato.setConsumoAgua(sConsumoAgua);
                        dato.setCosteAgua(sCosteAgua);
                        dato.setCosteProdq(sCosteProdQ);
                        dato.setCosteEoh(sCosteEOH);
                                    
                        datosInforme.addDato(dato);
                    }//Fin del while

                    rsDatosInforme.close();
            }
      
            // The data block is attached even when it is empty, so the template always finds the
            // element.
            rsReport.setDatosInforme(datosInforme);
            
            // Obtenemos la URL con el logo a añadir a la cabezera del informe
            getUrlLogo(conn, _sLogoServletPath, rsReport);
            
        } catch (NumberFormatException ex) {
            // NumberFormatException and SQLException are only logged here. The document is still
            // built from whatever fields were set before the failure.
            _logInstance.error(ex.getMessage());
            ex.printStackTrace();
        } catch (SQLException ex) {
            _logInstance.error(ex.getMessage());
            ex.printStackTrace();
        }
        Document doc = rsReport.getDocument();
        return doc;
    }
    
    /**
     * Obtiene la url con el identificador del logo que se añadir&aacute; a la cabezera del informe.
     * 
     * @param conn
     *          Conexi&oacute;n.
     * @param sLogoServletPath
     *          Ruta del servlet con la descarga de logos.
     * @param rsReport
     *          Contenedor del resultado de la exportaci&oacute; XML del informe. 
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws SQLException
     * @throws InvalidResult
     */
    private void getUrlLogo(Connection conn, String sLogoServletPath, CenOpePaFuCostesCCReportResultDOMImpl rsReport)  
    throws 
            CenBusinessRuleException, 
            InvalidRequest, 
            SQLException, 
            InvalidResult{
        
        //Identificador del logo a recuperar seg&uacute;n su tipo de central.
        String sIdLogo = "";
        // Only the central whose code matches getIdCentralCCCNGS gets that specific logo. Every
        // other central, including a code that matches nothing, gets the getLogoUFGN3 logo.
        if (_sCodCentral != null && _sCodCentral.equals(CenOpeShared.getIdCentralCCCNGS())){
            sIdLogo = CenOpeShared.getLogoPadiCCNGS();
        }else{
            sIdLogo = CenOpeShared.getLogoUFGN3();
        }
        String strLogoPath="";
        strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);
        rsReport.setUrlLogo(strLogoPath);
    }
    
    /**
     * Obtiene los consumos correspondientes al informe vigente a partir de la fecha de aplicaci&oacute;n
     * para el informe indicado.
     * 
     * @param conn
     *                  Conexi&oacute;n
     * 
     * @param sCodGrupo
     *                  C&oacute;digo del grupo del informe.
     * 
     * @param dateFechaVigencia
     *                  Fecha de vigencia del informe.
     *  
     * @return Hastable donde Key = IdTipoArranque and Value = lista que contiene primero el consumo y despues unidades de consumo.
     * 
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private static Hashtable obtenerConsumoInfVigConsumosCC(Connection conn, String sCodGrupo, Timestamp dateFechaVigencia) 
    throws SQLException, GcqsQuerySystemException 
    {
        // Hastable donde Key = IdTipoArranque and Value = lista que contiene primero el consumo y despues unidades de consumo.
        Hashtable ht_consumos = new Hashtable(_INITIAL_SIZE);
        
        // There is one argument list with two values: the group code first, then the application
        // time.
        List vecArgList = new Vector(_INITIAL_SIZE);
        List vecResults = new Vector(_INITIAL_SIZE);
        List vecArgCons1 = new Vector(_INITIAL_SIZE);
        vecArgCons1.add(sCodGrupo);
        // The timestamp is passed as text in Timestamp.toString form, yyyy-mm-dd
        // hh:mm:ss.fffffffff, not in the report's dd/MM/yyyy format.
        vecArgCons1.add(dateFechaVigencia.toString());
        
        vecArgList.add(vecArgCons1); // consulta code 1...
        
        GcqsQuerySystem querySystem = null;
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
        
        String str_methodName = "CENOPE_MET_PAFU_INFORME_VIGENTE_CONS_CC_TARRANQUE"; 
        try{
          querySystem = new GcqsQuerySystem(str_methodName,(Vector)vecArgList,
                    0L, null, 0L, rqHeaderData.getLanguage().getLanguageCode(), 
                        rqHeaderData.getCountry().getCountryCode());

            querySystem.setConnection(conn);
            querySystem.execute(); 
            vecResults = querySystem.getResults();
            // The method runs a single query, so its results are at index 0, with the ResultSet at
            // element 1.
            ResultSet rsArranques = (ResultSet) ((Vector)vecResults.get(0)).get(1);
            
            if (rsArranques != null)
            {
                while(rsArranques.next()){
                    String sIdTipoArr = rsArranques.getString("ID_PAFU_CC_TIPO_ARRANQUE");
                    String sConsumo = rsArranques.getString("CONSUMO") == null?"":rsArranques.getString("CONSUMO");
                    String sUnidades = rsArranques.getString("COD_UNIDAD") == null?"":rsArranques.getString("COD_UNIDAD");
                    // The element order is fixed: consumption at index 0 and units at index 1.
                    // constructXMLIn reads them with get(0) and get(1).
                    List alist_aux = new ArrayList(_INITIAL_SIZE);
                      alist_aux.add(sConsumo);
                      alist_aux.add(sUnidades);
                      // A repeated start type id overwrites the earlier entry, so the last row
                      // wins. A null id makes Hashtable.put throw NullPointerException.
                      ht_consumos.put(sIdTipoArr,alist_aux);
                }
                
                rsArranques.close();
            }
        }finally{
            if (querySystem != null){
                querySystem.closeStatements();
            }
        }
        
        return ht_consumos;
    }
    
    /** Log de la clase. */
    private static Log _logInstance = Log.getInstance();
    /** Identificador del informe que se generar&aacute;. */    
    private String _sIdPafu = null;
    /** C&oacute;digo de la central. */
    private String _sCodCentral = null;    
    /** Path para la descarga de logotipos. */
    private String _sLogoServletPath = null;    
    /** Formato de fecha. */ 
    private static final String _DATE_FORMAT_DATE = "dd/MM/yyyy";
    /** Formato de hora. */
    private static final String _DATE_FORMAT_TIME ="HH:mm";
    /** Tamaño por defecto de los arrays. */
    private static final int _INITIAL_SIZE = 10;
}
