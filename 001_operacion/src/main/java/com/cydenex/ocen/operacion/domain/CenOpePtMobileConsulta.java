/*
 * Answers a mobile listing request for PTs and, when an OT state filter is given, for OTs as well.
 * executeBusinessImpl reads the request into two positional argument vectors, filling in defaults
 * for absent fields. filtraPtMobile runs a named query for the PT rows and adds to each PT the
 * state of its principal OT, fetched through another service. It then calls obtenerDatosOts only
 * when the OT vector exists; that method gets OTs through callManGetOTMobile and adds PT, CyM and
 * grouping data to each one. The filled result is stored on the ExecuteObject for getResult, and
 * failures are turned into CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataAgrupacion;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.servlets.CenOpePtListadoMobileRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtListadoMobileResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtListadoMobileResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Work is driven by the framework base class in two steps: executeBusiness computes the result and
 * stores it on the ExecuteObject, and getResult reads it back later. Instances keep no state
 * between calls, since the only fields are static constants and all work uses locals and static
 * methods.
 */
public class CenOpePtMobileConsulta extends CenOpeStandardService {
    private static final int INPUT = 0;
    /**
     * Error code attached to every CenBusinessRuleException this class raises, whatever the cause.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    /**
     * Text compared case-insensitively with item values returned by the OT interface; a match is
     * handled the same as a missing item.
     */
    private static final String NULL = "null";
    /**
     * Sent as the first input label in callManGetOTMobile, paired by position with the OT number
     * argument.
     */
    private static final String NUM_OT = "NUM_OT";//String con nombre argumento Consulta Ots
    @Override
    public final String toString() {
        // Delegates to ObjectAnalyzer, so the text is whatever that helper renders for this
        // object's fields.
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    /**
     * Only CenBusinessRuleException reaches the caller. The three exceptions below are printed and
     * re-raised as the InvalidXMLFormat business error.
     */
    public final void executeBusiness(final ExecuteObject object) throws CenBusinessRuleException {
        try {
            // All request parsing, querying and storing of the result happen inside this call. The
            // three catch blocks below raise identical errors, so the printed stack trace is the
            // only record of which format exception actually occurred.
            executeBusinessImpl(object);
        } catch (InvalidResult ex) {
            ex.printStackTrace();
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "InvalidXMLFormat", String_helper.format(object.getBundleValue("InvalidXMLFormat"), Integer.valueOf(0)));
        } catch (MissingMandatoryFieldException ex) {
            ex.printStackTrace();
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "InvalidXMLFormat", String_helper.format(object.getBundleValue("InvalidXMLFormat"), Integer.valueOf(0)));
        } catch (InvalidValueFormatException ex) {
            ex.printStackTrace();
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "InvalidXMLFormat", String_helper.format(object.getBundleValue("InvalidXMLFormat"), Integer.valueOf(0)));
        }
    }
    
    private void executeBusinessImpl(final ExecuteObject object) throws CenBusinessRuleException, InvalidResult, MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast expects the framework to deliver the mobile listing request type; any other
        // type throws ClassCastException, which none of the catch blocks here handles.
        final CenOpePtListadoMobileRequestDOMImpl request = (CenOpePtListadoMobileRequestDOMImpl)object.getRequest();
            
        // Handed to filtraPtMobile, which fills it in place and returns it; if the query yields no
        // result sets, this object is stored with no lists set.
        CenOpePtListadoMobileResultDOMImpl result = new CenOpePtListadoMobileResultDOMImpl();

        final Log logInstance = Log.getInstance();
        CenOpeRqHeaderData header = null;
        //se crean los vectores (para OTs y para PTs)
        Vector parametros = new Vector();//Vector para pasar los argumentos
        Vector parametrosOt = new Vector();//Vector para pasar los argumentos
        //crear parametros
        String pAlcance ="null";
        String pKks="null";
        String pNodo = "null";
        String pUsuario = "-1";
        String pCodPt="null";
        String pServicio = "null";
        //Variables para parametros de definición de filtros
        String filtroKks="0";
        String filtroUsuario ="0";
        String filtroAlcance="0";
        String filtroEstado = "0";
        String filtroCodPerm = "0";
        String filtroServicio="0";
        //Variables para la llamada a la vista de Ot
        String numOt = "0" ;
        String filtroNumOt ="0";
        String filtroEstadoOt = "0";
        // Passed to filtraPtMobile as 0; no request field changes it.
        long indFiltroCyM = 0;
        // Default "1" is sent to both the PT query and the OT interface unless the request
        // supplies a value.
        String indDependientes = "1";

        try {
            // The header supplies the connection and the user, profile, language and country that
            // filtraPtMobile passes to the query system and to the interface calls.
            header = new CenOpeRqHeaderData(request, object.getConnection());
            // Runs after the header is built; a missing mandatory field raises
            // MissingMandatoryFieldException, which executeBusiness maps to InvalidXMLFormat.
            request.validateMandatoryFields();
            
            // pAlcance, pKks, pNodo, pCodPt and pServicio are copied as given, while pUsuario is
            // turned into text with String.valueOf.
            if (request.existsPAlcance()) {
                pAlcance=request.getPAlcance();
            }
            if (request.existsPKks()) {
                pKks=request.getPKks();
            }
            String [] estadosVector ;
            if(request.existsListEstados()){
                estadosVector= new String[request.getListEstados().getPEstadoCount()];
            // prep array
                for(int i=0; i<request.getListEstados().getPEstadoCount(); i++){
                    // Each state becomes text in request order; for example, states 3 and 5 give
                    // {"3","5"}.
                    estadosVector[i]=String.valueOf(request.getListEstados().getPEstado(i));
                }
            }
            else{
                estadosVector= new String[0];
            }    
            // An empty or absent state list is replaced by a single empty string, so the query always gets
            // an array with at least one element.
            if (estadosVector.length==0){
                estadosVector= new String[1];
                estadosVector[0]="";
            }
            if (request.existsPNodo()) {
                pNodo=request.getPNodo();
            }
            if (request.existsPUsuario()) {
               pUsuario=String.valueOf(request.getPUsuario());
            }

            if (request.existsPCodPt()) {
               pCodPt=request.getPCodPt();
            }

            if (request.existsPServicio()) {
               pServicio=request.getPServicio();
            }
            //The PArguments for the OT Query
            if (request.existsNumOt()) {
                numOt =String.valueOf(request.getNumOt());
            }

            //Process estads OT
            ArrayList estadosOtVector = new ArrayList();
            if(request.existsListEstadosOt()){
            // prep array
                for(int i=0; i<request.getListEstadosOt().getEstadoOtCount(); i++){
                    estadosOtVector.add(String.valueOf(request.getListEstadosOt().getEstadoOt(i)));
                }
            }
            // Each filter flag is copied as text only when present; otherwise it keeps its "0"
            // default.
            if (request.existsFiltroKks()) {
               filtroKks =String.valueOf(request.getFiltroKks());
            }
            if (request.existsFiltroUsuario()) {
               filtroUsuario =String.valueOf(request.getFiltroUsuario());
            }
            if (request.existsFiltroAlcance()) {
               filtroAlcance =String.valueOf(request.getFiltroAlcance());
            }
            if (request.existsFiltroEstado()) {
               filtroEstado =String.valueOf(request.getFiltroEstado());
            }
            if (request.existsFiltroCodPermiso()) {
               filtroCodPerm =String.valueOf(request.getFiltroCodPermiso());
            }
            if (request.existsFiltroServicio()) {
               filtroServicio =String.valueOf(request.getFiltroServicio());
            }
            if (request.existsFiltroNumOt()) {
               filtroNumOt =String.valueOf(request.getFiltroNumOt());
            }
            if (request.existsFiltroEstadoOt()) {
               filtroEstadoOt =String.valueOf(request.getFiltroEstadoOt());
            }
            //Process tipos de ptOt
            String[] strTiposPts = null;
            int numTiposPts = 0;
            if(request.existsListTiposPt()) {
                // prep array
                numTiposPts=request.getListTiposPt().getTipoPtCount();
                strTiposPts = new String[numTiposPts];
                for(int j=0; j<numTiposPts; j++) {
            
                    strTiposPts[j] = request.getListTiposPt().getTipoPt(j);
            
                }
            }
            //indDependientes
            if (request.existsDependientes()) {
               indDependientes = String.valueOf(request.getDependientes());
            }
            
            //Añadir parámetros filtro al vector
            //deben estar en el mismo orden con el que se definieron en el scheme del  service!
            parametros.add(pNodo);//1er elemento del vector
            parametros.add(filtroKks);
            parametros.add(pKks);
            parametros.add(filtroUsuario);
            parametros.add(pUsuario);
            parametros.add(filtroAlcance);
            parametros.add(pAlcance);
            parametros.add(filtroEstado);
            parametros.add(estadosVector);
            parametros.add(filtroCodPerm);
            parametros.add(pCodPt);
            parametros.add(filtroServicio);
            parametros.add(pServicio);
            // Both values come from shared configuration. numRegistros is parsed with Long.valueOf
            // when passed below, so it must be a decimal integer.
            String numRegistros = CenOpeShared.getNumRegistrosPt();
            String numDias = CenOpeShared.getNumDiasFiltroPt();
            parametros.add(numDias);
            parametros.add(strTiposPts);
            
            // obtenerDatosOts reads this vector by index: 0 the OT number, 1 the state list, 2 and
            // 3 the two OT filters, 5 the day count and 6 the dependents flag. Index 4, the node,
            // is skipped there because the node travels as a separate argument.
            parametrosOt.add(numOt);
            parametrosOt.add(estadosOtVector);
            parametrosOt.add(filtroNumOt);
            parametrosOt.add(filtroEstadoOt);
            parametrosOt.add(pNodo);

            parametrosOt.add(numDias);
            // Appended last to both vectors, so the PT query sees it as its sixteenth argument and
            // obtenerDatosOts finds it at index 6.
            parametros.add(indDependientes);
            parametrosOt.add(indDependientes);
            // Only the OT state filter decides whether OTs are fetched. With filtroEstadoOt "0",
            // the OT list stays empty even when an OT number or an OT number filter was sent.
            if("0".equals(filtroEstadoOt)){
                //SI NO tiene un filtro DE OT a consultar entonces 
                //se setea parametrosOt en null para asegurarse de que no se procesaran datos de OTS si no se pide!
                parametrosOt = null;
            }

            // numRegistros caps how many PTs and how many OTs are built into the result, while the
            // reported totals still count every row found.
            result = filtraPtMobile(header, parametros, parametrosOt, result,indFiltroCyM, request, pNodo, Long.valueOf(numRegistros));
            
            // Reached only when every step succeeded; after any exception this call stores no
            // business object.
            object.setBusinessObject(result);
        }
        catch (BusinessRuleException ex) {
            // Here the error description serves as both the error id and the message, while the
            // branches below look up the message in the bundle by a fixed id.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        }
        catch (InvalidRequest e) {
            final String strErrorId = "InvalidXMLFormat";
            final String strDescError = String_helper.format(object.getBundleValue(strErrorId), Integer.valueOf(0));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strErrorId, strDescError);
        }
        catch (SQLException exception) {
            // The SQL case is logged through Log with a timestamp, while the query-system case
            // below prints its stack trace instead. Both reach the caller as
            // ErrorWhileOperatingDatabase.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exception.toString() + "]");
            final String strErrorId = "ErrorWhileOperatingDatabase";
            final String strDescError = object.getBundleValue(strErrorId);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strErrorId, strDescError);
        }//caso falla de query
        catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            final String strErrorId = "ErrorWhileOperatingDatabase";
            final String strDescError = object.getBundleValue(strErrorId);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strErrorId, strDescError);
        }
    
    }
    
    
    public final Result getResult(final ExecuteObject object) throws CenBusinessRuleException {
        // Returns what executeBusiness stored, so it must be called after a successful
        // executeBusiness on the same ExecuteObject; the cast expects the stored object to be a
        // Result.
        final Result result = (Result)object.getBusinessObject();
        return result;
    }
    
    /**
     * Runs the named PT query and builds a PT list capped at numRegistros, with each PT carrying
     * the state of its principal OT. It then adds the OT list when argumentosOT is not null.
     * resultado is filled in place and also returned.
     */
    public static CenOpePtListadoMobileResultDOMImpl filtraPtMobile(final CenOpeRqHeaderData header, Vector argumentos, Vector argumentosOT, final CenOpePtListadoMobileResultDOMImpl resultado, final long indFiltroCyM, 
            CenOpePtListadoMobileRequestDOMImpl request, String nodo, long numRegistros) throws SQLException, GcqsQuerySystemException, BusinessRuleException
    {
                    GcqsQuerySystem querySystem = null;
                    Vector vecResults = new Vector();
                    // GcqsQuerySystem takes a list of argument lists; this query gets a single
                    // one, the whole PT argument vector.
                    Vector vecArgsList = new Vector();//lista de argumentos receptora
                    vecArgsList.add(argumentos);//agrego los argumentos al Vector
                    
                    ResultSet rset = null;
                        
                    /*variables para obtener datos de la ot!!*/
                    String strEstadoOT = "";
                    long lNumTotalRegsPts = 0;
                    
                    CenopePtccCondMedios pCondMed = null;
                    
                    Vector vecAux = new Vector();

                    try {

                        // The query name goes to the query system together with the header's user
                        // id and name, profile, language and country.
                        querySystem = new GcqsQuerySystem("CENOPE_MET_PTS_MOBILE_CONSULTA", vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

                        // The connection must be set before execute, because the statements run on
                        // the header's connection.
                        querySystem.setConnection(header.getConn());

                        querySystem.execute();

                        vecResults = querySystem.getResults();
                        /*Para obtener los datos de la PT*/
                        if (!vecResults.isEmpty()){
                            vecAux = (Vector) vecResults.elementAt(0);
                            // The PT rows are in the result set at position 1 of the first result
                            // vector.
                            rset = (ResultSet) vecAux.elementAt(1);//getting datos de la PT
                        
                        
                            ICenOpePtListadoMobileResult.ListaPt listapt = new ICenOpePtListadoMobileResult.ListaPt();//se crea las lista de pts
                            ArrayList<CenOpePtMobileConsultaData> listPtMobileData;
                            CenOpePtMobileConsultaData ptMobileData = null;
                            
                            listPtMobileData = new ArrayList<CenOpePtMobileConsultaData>();
                           
                            //se llena toda la lista de pts con los datos de la Query
                            while (rset.next()) {
                                // Counted before the cap check below, so the total reflects every
                                // returned row, including rows left out of the list.
                                lNumTotalRegsPts++;
                                //se crean OBJETOS DE CenOpePtMobileConsultaData iniciales que serán llenados desde la QUERY
                                ptMobileData = new CenOpePtMobileConsultaData();
                                
                                // Each column is copied only when it is not SQL NULL, leaving the
                                // field unset otherwise. Numeric columns are read as text and
                                // parsed with Long.parseLong, so a non-numeric value throws
                                // NumberFormatException, which is caught at the end of this method
                                // before resultado gets its lists.
                                if(rset.getString("ALCANCE") != null)
                                    ptMobileData.setAlcance((rset.getString("ALCANCE")));
                                   
                                if(rset.getString("ID_PERM_TRABAJO") != null)
                                    ptMobileData.setIdPerm(Long.parseLong(rset.getString("ID_PERM_TRABAJO")));
       
                                if(rset.getString("COD_PERM_TRABAJO") != null)
                                    ptMobileData.setCodPermTrabajo((rset.getString("COD_PERM_TRABAJO")));
                                
                                if(rset.getString("COD_EJECUTOR") != null)
                                    ptMobileData.setCodEjecutor(Long.parseLong(rset.getString("COD_EJECUTOR")));
   
                                if(rset.getString("COD_SOLICITANTE") != null)
                                    ptMobileData.setCodSolicitante(Long.parseLong(rset.getString("COD_SOLICITANTE")));
      
                                if(rset.getString("COD_SUPERVISOR") != null)
                                    ptMobileData.setCodSupervisor(Long.parseLong(rset.getString("COD_SUPERVISOR")));

                                if(rset.getString("ID_ESTADO") != null)
                                    ptMobileData.setIdEstado(Long.parseLong(rset.getString("ID_ESTADO")));
                                  
                                if(rset.getString("ITEM_ELEMENTO") != null)
                                    ptMobileData.setItemElemento((rset.getString("ITEM_ELEMENTO")));
                                
                                
                                if(rset.getString("COD_FUNCIONAL") != null)
                                    ptMobileData.setCodFuncional((rset.getString("COD_FUNCIONAL")));
  
                                if(rset.getString("NUM_OT") != null)
                                    ptMobileData.setNumOtPrincipal(Long.parseLong(rset.getString("NUM_OT")));
                                
                                if(rset.getString("TOTAL_OTS") != null)
                                    ptMobileData.setNumeroOts(Long.parseLong(rset.getString("TOTAL_OTS")));
                                
                                if(rset.getString("IND_MOBILE") != null)
                                    ptMobileData.setIndMobile(Long.parseLong(rset.getString("IND_MOBILE")));
                                
                                if(rset.getString("CYM") != null)
                                    ptMobileData.setTieneCym(Long.parseLong(rset.getString("CYM")));
                                
                                if(rset.getString("FECHA_CYM") != null)
                                    ptMobileData.setFechaCym((rset.getString("FECHA_CYM")));
                                //ID_COND_MEDIOS
                                if(rset.getString("ID_COND_MEDIOS") != null){
                                    ptMobileData.setIdCondMedios(Long.parseLong(rset.getString("ID_COND_MEDIOS")));
                                    //Getting the indMobile en el CyM
                                    long lIdCondMedios = Long.parseLong(rset.getString("ID_COND_MEDIOS"));
                                    
                                     // One extra read for every row that has a CyM id, including
                                     // rows beyond the cap, to learn whether that CyM record is
                                     // marked mobile. If the read returns null, the CyM mobile
                                     // flag stays unset.
                                     pCondMed = CenopePtccCondMedios.read(header.getConn(), lIdCondMedios);
                                     if(pCondMed!=null){
                                        if(pCondMed.getIndMobile()){
                                            ptMobileData.setIndMobileCym(1L);
                                        }else{
                                            ptMobileData.setIndMobileCym(0L);
                                        }
                                    }
                                 }
                                
                                if(rset.getString("FEC_AUTORIZACION_PT") != null)
                                    ptMobileData.setFechaAutorizacionPt((rset.getString("FEC_AUTORIZACION_PT")));
                                
                                if(rset.getString("TABLET_ORIGEN") != null)
                                    ptMobileData.setTabletMobile((rset.getString("TABLET_ORIGEN")));
                                
                                if(rset.getString("USER_ORIGEN") != null)
                                    ptMobileData.setUsuarioMobile((rset.getString("USER_ORIGEN")));
                                
                                if(rset.getString("TIPO_PT") != null)
                                    ptMobileData.setTipoPt((rset.getString("TIPO_PT")));
                                
                                // The counter is already incremented, so row k (counting from 1)
                                // is kept only when k ≤ numRegistros. For example, numRegistros 50
                                // and 120 rows keep rows 1 to 50 and give a total of 120.
                                if(lNumTotalRegsPts<=numRegistros)
                                    listPtMobileData.add(ptMobileData);//se coloca en el List de objetos
                                
                            }
                            
                            /*Se obtienen los estados de las Ots Principales que poseen las Pts*/
                            ArrayList lstNumOTPrinci = new ArrayList();
                            String strEstadoOTOTPrinci = "";
                            Long lNumOt = null;
                            HashMap<Long, String> dataWordOrders = new HashMap<Long, String>();

                            // Adds one entry per kept PT in list order. This includes null when
                            // the row had no NUM_OT, and repeated numbers when several PTs share a
                            // principal OT.
                            for(int i=0;i<listPtMobileData.size();i++){
                                Long numOtPrincipal = listPtMobileData.get(i).getNumOtPrincipal();
                                lstNumOTPrinci.add(numOtPrincipal);
                            }

                            // The work-order lookup takes the plain request header, built from the
                            // same request and connection.
                            CenRqHeaderData headerDataOTPrinci = new CenRqHeaderData(request, header.getConn());
                            // Long.valueOf needs nodo as numeric text. With the default "null" it
                            // throws NumberFormatException, which the catch block below prints.
                            // The central found for the node is passed to the work-order lookup.
                            long lCentralOTPrinci = CenOpePtccHelper.obtainCentral(Long.valueOf(nodo), header);
                            ArrayList arrOtsOTPrinci = CenOpeGetOtsService.callManGetDataWorkOrdersByNumOt(lstNumOTPrinci, "NUM_OT",lCentralOTPrinci, headerDataOTPrinci);

                            if(!(arrOtsOTPrinci.isEmpty())){
                                for(int i = 0; i < arrOtsOTPrinci.size(); i++){
                                    strEstadoOTOTPrinci = ((CenBdiDataWorkOrder)arrOtsOTPrinci.get(i)).getDesState();
                                    lNumOt = ((CenBdiDataWorkOrder)arrOtsOTPrinci.get(i)).getNumOt();  
                                    // Keyed by OT number; if the lookup returns the same number
                                    // twice, the later state replaces the earlier one.
                                    dataWordOrders.put(lNumOt, strEstadoOTOTPrinci);
                                }
                            }

                            for(int i=0;i<listPtMobileData.size();i++){      
                                // A PT whose principal OT was not returned gets null here. This
                                // also clears its stored state and skips setEstadoOtPrincipal on
                                // the response entry.
                                strEstadoOT = null;
                                strEstadoOT = dataWordOrders.get(listPtMobileData.get(i).getNumOtPrincipal());
                                listPtMobileData.get(i).setEstadoOtPrincipal(strEstadoOT);

                                // Each non-null field of the data object is copied, so absent
                                // columns stay absent in the response.
                                ICenOpePtListadoMobileResult.ListaPt.Pt pt = new ICenOpePtListadoMobileResult.ListaPt.Pt();
                                if(listPtMobileData.get(i).getAlcance()!= null)
                                    pt.setAlcance(listPtMobileData.get(i).getAlcance());

                                if(listPtMobileData.get(i).getIdPerm() != null)
                                    pt.setIdPermTrabajo(listPtMobileData.get(i).getIdPerm());

                                if(listPtMobileData.get(i).getCodPermTrabajo() != null)
                                    pt.setCodPermTrabajo(listPtMobileData.get(i).getCodPermTrabajo());

                                if(listPtMobileData.get(i).getCodEjecutor() != null)
                                    pt.setCodEjecutor(listPtMobileData.get(i).getCodEjecutor());

                                if(listPtMobileData.get(i).getCodSolicitante() != null)
                                    pt.setCodSolicitante(listPtMobileData.get(i).getCodSolicitante());

                                if(listPtMobileData.get(i).getCodSupervisor() != null)
                                    pt.setCodSupervisor(listPtMobileData.get(i).getCodSupervisor());

                                if(listPtMobileData.get(i).getIdEstado() != null)
                                    pt.setIdEstado(listPtMobileData.get(i).getIdEstado());

                                if(listPtMobileData.get(i).getItemElemento() != null)
                                    pt.setItemElemento(listPtMobileData.get(i).getItemElemento());


                                if(listPtMobileData.get(i).getCodFuncional() != null)
                                    pt.setCodFuncional(listPtMobileData.get(i).getCodFuncional());

                                if(listPtMobileData.get(i).getNumOtPrincipal() != null)
                                    pt.setNumOtPrincipal(listPtMobileData.get(i).getNumOtPrincipal());

                                if(strEstadoOT != null)
                                    pt.setEstadoOtPrincipal(strEstadoOT);

                                if(listPtMobileData.get(i).getNumeroOts() != null)
                                    pt.setNumeroOts(listPtMobileData.get(i).getNumeroOts());

                                if(listPtMobileData.get(i).getIndMobile() != null)
    		                pt.setIndMobile(listPtMobileData.get(i).getIndMobile());

    		                if(listPtMobileData.get(i).getTieneCym() != null)
    		                    pt.setTieneCym(listPtMobileData.get(i).getTieneCym());

                                if(listPtMobileData.get(i).getFechaCym()!= null)
                                    pt.setFechaCym(listPtMobileData.get(i).getFechaCym());
                                
                                if(listPtMobileData.get(i).getIdCondMedios()!= null)
                                pt.setIdCondMedios(listPtMobileData.get(i).getIdCondMedios());
                                
                                if(listPtMobileData.get(i).getIndMobileCym() != null)
                                    pt.setIndMobileCym(listPtMobileData.get(i).getIndMobileCym());

    		                if(listPtMobileData.get(i).getFechaAutorizacionPt() != null)
    		                    pt.setFechaAutorizacionPt(listPtMobileData.get(i).getFechaAutorizacionPt());

                                if(listPtMobileData.get(i).getTabletMobile() != null)
    		                    pt.setTabletMobile(listPtMobileData.get(i).getTabletMobile());

                                if(listPtMobileData.get(i).getUsuarioMobile() != null)
                                    pt.setUsuarioMobile(listPtMobileData.get(i).getUsuarioMobile());
                                
                                if(listPtMobileData.get(i).getTipoPt() != null)
                                    pt.setTipoPt(listPtMobileData.get(i).getTipoPt());

                                // Entries keep the query's row order.
                                listapt.addPt(pt);//Pt se coloca en la lista
                            }//end FOR


                            resultado.setListaPt(listapt);
                            // Set to every row counted, not to the number of entries added; 120
                            // rows with a cap of 50 gives 50 entries and a total of 120.
                            resultado.setNumTotalRegsPts(lNumTotalRegsPts);

                            
                            // When OTs were not requested, this empty list is what the result
                            // carries.
                            ICenOpePtListadoMobileResult.ListaOt listaot = new ICenOpePtListadoMobileResult.ListaOt();
                            
                            if ( argumentosOT!=null){//Revisar si se pidieron Ots en la consulta
                                //se obtienen por interfaz los datos de las Ots

                                listaot = obtenerDatosOts(argumentosOT,header, resultado, nodo, numRegistros);

                            }
                            resultado.setListaOt(listaot);
                        }
                       // Closed only on the normal path; the finally block closes the query
                       // system's statements either way.
                       if (rset!= null) {
                            rset.close();
                       }
                    }   
                    
                    
                    catch (InvalidResult integridad){
                        integridad.printStackTrace();
                    }
                    catch(NumberFormatException integridad){
                         integridad.printStackTrace();
                    }
                    catch(InvalidRequest integridad){
                         integridad.printStackTrace();
                    }
                    finally {
                        // Null when the constructor itself threw, in which case there are no
                        // statements to close.
                        if (querySystem != null) {
                            querySystem.closeStatements();
                        }
                    }
                    
           return resultado; 
    }
    //Métodos para obtener las OTs
    
    private static ICenOpePtListadoMobileResult.ListaOt obtenerDatosOts(Vector argumentosOT, CenOpeRqHeaderData header, final CenOpePtListadoMobileResultDOMImpl resultado,
            String nodo, long numRegistros ) throws BusinessRuleException, InvalidResult, SQLException{

    //OT definir parametros
        //Each position in the parametros vector has the one of the parameters  
        Long pNumOt = Long.parseLong(argumentosOT.elementAt(0).toString());//esto es un (Long)
        // The unchecked cast expects the ArrayList of OT state strings that executeBusinessImpl
        // put at index 1. The numeric slots are parsed from their text, so each must hold a
        // decimal integer.
        ArrayList pEstadoOt = (ArrayList) argumentosOT.elementAt(1);
        Long pFiltroNumOt = Long.parseLong(argumentosOT.elementAt(2).toString());
        Long pFiltroEstadoOt = Long.parseLong(argumentosOT.elementAt(3).toString());
        // Index 4 holds the node, which this method takes as the nodo parameter instead.
        Long numDias = Long.parseLong(argumentosOT.elementAt(5).toString());
        Long indDependientes = Long.parseLong(argumentosOT.elementAt(6).toString());
        
        
        /* Se llama a la interfase para que obtenga la OT respectiva */
        ArrayList resultadoOt = callManGetOTMobile(pNumOt, pEstadoOt, pFiltroNumOt, pFiltroEstadoOt, nodo, numDias, numRegistros, indDependientes, header);
        
        List lstDatosAgrup = new ArrayList();
        long lNumRegs = 0;
        /*Se llenan los datos de las Ot*/
        ICenOpePtListadoMobileResult.ListaOt listaot = new ICenOpePtListadoMobileResult.ListaOt();
        // The total is the full count returned by the interface, taken before the cap below.
        resultado.setNumTotalRegsOts(resultadoOt.size());
            
        // At most numRegistros OTs are built. For example, 30 returned with a cap of 20 gives 20
        // entries and a total of 30, while 12 returned gives all 12.
        if(resultadoOt.size()<numRegistros)
            lNumRegs = resultadoOt.size();
        else
            lNumRegs = numRegistros;
        
        for(int i=0 ; i < lNumRegs; i++){
            ICenOpePtListadoMobileResult.ListaOt.Ot ot = new ICenOpePtListadoMobileResult.ListaOt.Ot();
            CenBdiDataWorkOrder objetoOt = new CenBdiDataWorkOrder();
            // Each element of the interface list is cast to CenBdiDataWorkOrder.
            objetoOt = (CenBdiDataWorkOrder)resultadoOt.get(i);
                    
            ot.setEstadoOt(objetoOt.getCodState());
                    
            // Zero numbers and ids count as absent and are left unset on the entry.
            if(objetoOt.getNumOt()!=0)
                ot.setNumOt(objetoOt.getNumOt());
                    
            if(objetoOt.getIdOt()!=0)
                ot.setIdOt(objetoOt.getIdOt());
                    
            ot.setDescripcion(objetoOt.getDesWork());
                    
            // An item that is null, or equal to the text "null" in any case, is left out.
            if(objetoOt.getItem()!=null && !(objetoOt.getItem()).equalsIgnoreCase(NULL))
                ot.setItem(objetoOt.getItem());
                    
            ot.setDesEstado(objetoOt.getDesState());
                        
            if(objetoOt.getElemOpe()!=null)
                ot.setCodFuncional(objetoOt.getElemOpe());
            if(objetoOt.getCodElement()!=0)
                       
                ot.setIdSecElementos(objetoOt.getCodElement());
            ot.setNumCentrales(objetoOt.getlNumCentrales());
                   
                  
    //<Tiene PT
            boolean bTienePt = false;
            
            //Se obtienen los datos de la PT
            List lPtsAsoc = CenopePtccOt.search(header.getConn(),"ID_OT = " + objetoOt.getIdOt(),"");
            if (!(lPtsAsoc.isEmpty())){
                bTienePt = true;
                ot.setTienePt(1L);
            }else{
                ot.setTienePt(0L);
            }
                    
    //>Tiene Pt
    //<Datos de CyM
            if(!bTienePt){
                //Se obtienen los datos del CyM mobile
                List lCyM = CenopePtccCondMedios.search(header.getConn(),"ID_OT = " + objetoOt.getIdOt(),"");
                CenopePtccCondMedios pCyM;
                if (!(lCyM.isEmpty())){
                    // Only the first CyM record found is used; its creation date is formatted as
                    // "yyyy-MM-dd HH:mm:ss".
                    pCyM = (CenopePtccCondMedios)lCyM.get(0);
                    ot.setTieneCym(1L);
                    ot.setFechaCym((CenOpeDateHelper.convertDateToString(((CenopePtccCondMedios)lCyM.get(0)).getCreateDate(), "yyyy-MM-dd HH:mm:ss")));
                    ot.setIdCondMedios(pCyM.getIdCondMedios());
                    if (pCyM.getIndMobile()) {
                        ot.setIndMobileCym(1L);
                    } else {
                        ot.setIndMobileCym(0L);
                    }
                    
                }else{
                     ot.setTieneCym(0L);
                }
            }
                    
                   
    //>Datos de CyM
            ot.setCodServEjec(objetoOt.getCodServEjec());
            ot.setIdUsuarioIngen(objetoOt.getIdUsuarioIngenMobile());
                    //Datos Agrup
                    ICenOpePtListadoMobileResult.ListaOt.Ot.DatosAgrup agrup = new ICenOpePtListadoMobileResult.ListaOt.Ot.DatosAgrup();
                    CenBdiDataAgrupacion dataElemAgrup = new CenBdiDataAgrupacion();
                    lstDatosAgrup=objetoOt.getListaElementAgrup();
                    // A null list leaves the OT without grouping data, while an empty list still
                    // sets an empty grouping object.
                    if(lstDatosAgrup!= null){
                        for(int j=0;j<lstDatosAgrup.size();j++ ){
                            dataElemAgrup = (CenBdiDataAgrupacion)lstDatosAgrup.get(j);
                            agrup.setIdAgrupacion(dataElemAgrup.getIdAgrupacion());
                            agrup.setDesAgrupacion(dataElemAgrup.getDesAgrupacion());
                            agrup.setIdSecuencialElementos(dataElemAgrup.getIdSecElemAgrup());
                            agrup.setCodFuncional(dataElemAgrup.getCodFuncAgrup());
                            ICenOpePtListadoMobileResult.ListaOt.Ot.DatosAgrup.ElemAgrup elemAgrup = new ICenOpePtListadoMobileResult.ListaOt.Ot.DatosAgrup.ElemAgrup();
                            elemAgrup.setIdSecuencialElementos(dataElemAgrup.getIdSecElementos());
                            elemAgrup.setIdSecuencialInventario(dataElemAgrup.getIdSecInventario());
                            elemAgrup.setCodFuncional(dataElemAgrup.getCodFuncional());
                            elemAgrup.setNomFuncional(dataElemAgrup.getNomFuncional());
                            // A missing item, or the text "null", becomes an empty string here,
                            // whereas the OT item above is left unset in that case.
                            if(dataElemAgrup.getItem()==null||(dataElemAgrup.getItem()).equalsIgnoreCase(NULL))
                                elemAgrup.setItemF("");
                            else
                                elemAgrup.setItemF(dataElemAgrup.getItem());
                            agrup.addElemAgrup(elemAgrup);
                        }
                        ot.setDatosAgrup(agrup);
                    }
                    // Entries follow the interface's order, up to the cap.
                    listaot.addOt(ot);//SE AGREGA LA OT AL LISTADO CON LAS OTS INDIVIDUALES
            
                   
            }
       return listaot;
   }
    
    /**
     * Sends the OT search to the configured interface as two parallel lists of labels and values.
     * The label at each position names the value at the same position, so both lists must always
     * be extended together.
     */
    private static ArrayList callManGetOTMobile(Long idOt, ArrayList  idEstado, Long filtroNumOt, Long filtroEstadoOt, 
            String nodo, Long numDias, Long numRegistros, Long indDependientes, CenRqHeaderData header) throws BusinessRuleException
    {
        ArrayList inputLabels  = new ArrayList(); 
        ArrayList inputArguments = new ArrayList();
        ArrayList outputData = null;//array con resultado y ultima fecha actualizada de central
        ArrayList arrReturn = null;//array con data de objeto OT
        // The trace lines before and after bracket the interface call in the log.
        Log.getInstance().trace("call Interfase OPEMAN0013");
        
        inputLabels.add(NUM_OT);//NUM_OT es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(idOt);
        
        inputLabels.add("ID_ESTADO");//ID_ESTADO es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(idEstado);
        
        inputLabels.add("FILTRO_NUM_OT");//FILTRO_NUM_OT es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(filtroNumOt);
        
        inputLabels.add("FILTRO_ESTADO_OT");//FILTRO_ESTADO_OT es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(filtroEstadoOt);
        
        inputLabels.add("NODO");//NODO es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(nodo);
        
        inputLabels.add("NUM_REGISTROS");//NUM_REGISTROS es la etiqueta en el omenfrao layout OPEMAN0013
        // numRegistros is also sent to the interface, and obtenerDatosOts still applies the cap
        // itself to the returned list.
        inputArguments.add(numRegistros);
        
        inputLabels.add("NUM_DIAS");//NUM_DIAS es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(numDias);
        
        inputLabels.add("IND_DEPENDIENTES");//IND_DEPENDIENTES es la etiqueta en el omenfrao layout OPEMAN0013
        inputArguments.add(indDependientes);
     
        // The interface id comes from shared configuration. The first element of the output is
        // taken as the list of work orders, which obtenerDatosOts casts to CenBdiDataWorkOrder.
        outputData = CenBdiInterfaceLaunchHelper.launchInterface(header, CenOpeShared.getOtInterfaseGetOtBynumOt(),
                inputArguments, inputLabels);
        //Array data en outputData: contiene ArrayList[] arrReturn,y un Long ultimaFecha de central
        arrReturn = (ArrayList)outputData.get(0);
       
        Log.getInstance().trace("END call Interfase OPEMAN0013");
        
        return arrReturn;
    }

}
