package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCHorasOperacionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCHorasOperacionInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCHorasOperacionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the per-group operation hours table. The instance keeps the central code between
 * groups; the turbine hours used by the load factor are reset at the start of each group.
 */
public class CenOpePaDiCCHorasOperacion {
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    // * * * * Inicio - Métodos para datos de salida * * * *
    //🡺 @general Clase interna que contiene la información de salida para cada filtro.
    public  class CenOpePaDiCCDatosHorasOperacion {
        
        @Override
        public String toString() {
            return ObjectAnalyzer.toString(this, false, true);
        }

        // * * * * Inicio - Métodos get de salida * * * *
        
        // 🡺 @general Código grupo.
        public final String getCodGrupo() {return _sCodGrupo;}
        // 🡺 @general Descripción grupo.
        public final String getDesGrupo() {return _sDesGrupo;}
        
        // 🡺 @general Código medida diario.
        public final String getCodMedidaDia() {return _sCodMedidaDia;}
        // 🡺 @general Código medida mensual.
        public final String getCodMedidaMes() {return _sCodMedidaMes;}
        // 🡺 @general Código medida anual.
        public final String getCodMedidaAnio() {return _sCodMedidaAnio;}
        // 🡺 @general Descripción de la medida.
        public final String getDesMedida() {return _sDesMedida;}
        // 🡺 @general Medida.
        public final String getMedida() {return _sMedida;}
        // 🡺 @general Unidad.
        public final String getUnidad() {return _sUnidad;}
            
        // 🡺 @general Valor medida diario.
        public final double getValorDiario() {return _dValorDiario;} 
        // 🡺 @general Valor medida mensual.
        public final double getValorMensual() {return _dValorMensual;}
        // 🡺 @general Valor medida anual.
        public final double getValorAnual() {return _dValorAnual;}
        
        // * * * * Fin - Métodos get de salida * * * *
    
        // * * * * Inicio - Métodos set de salida * * * *
        
        // 🡺 @general Código grupo.
        private void setCodGrupo(String sValor) {_sCodGrupo = sValor;}
        // 🡺 @general Descripción grupo.
        private void setDesGrupo(String sValor) {_sDesGrupo = sValor;}
        
        // 🡺 @general Código medida diario.
        private void setCodMedidaDia(String sValor) {_sCodMedidaDia = sValor;}
        // 🡺 @general Código medida mensual.
        private void setCodMedidaMes(String sValor) {_sCodMedidaMes = sValor;}
        // 🡺 @general Código medida anual.
        private void setCodMedidaAnio(String sValor) {_sCodMedidaAnio = sValor;}                                    
    
        // 🡺 @general Descripción de la medida.
        private void setDesMedida(String sValor) {_sDesMedida = sValor;}
        // 🡺 @general Medida.
        private void setMedida(String sValor) {_sMedida = sValor;}
        // 🡺 @general Unidad.
        private void setUnidad(String sValor) {_sUnidad = sValor;}
            
        // 🡺 @general Valor medida diario.
        private void setValorDiario(double dValor) {_dValorDiario = dValor;} 
        // 🡺 @general Valor medida mensual.
        private void setValorMensual(double dValor) {_dValorMensual = dValor;}
        // 🡺 @general Valor medida anual.
        private void setValorAnual(double dValor) {_dValorAnual = dValor;}
    
        // * * * * Fin - Métodos set de salida * * * *
    
        // Código del grupo.
        private String _sCodGrupo = "";
        // Descripción del grupo.
        private String _sDesGrupo = "";

        // Código medida diario.
        private String _sCodMedidaDia = "";
        // Código medida mensual.
        private String _sCodMedidaMes = "";
        // Código medida anual.
        private String _sCodMedidaAnio = "";                        

        // Descripción de la medida.
        private String _sDesMedida = ""; 
        // Medida.
        private String _sMedida = "";        
        // Unidad.
        private String _sUnidad = "";

        // Valor medida diario.
        private double _dValorDiario = 0;        
        // Valor medida mensual.
        private double _dValorMensual = 0;
        // Valor medida anual.
        private double _dValorAnual = 0;            
    }

    
    // * * * * Fin - Métodos para datos de salida * * * *    
        
    /* * * * * * * * * * * * * * * * * * * * *
     * * * * * Métodos operacionales * * * * *
     * * * * * * * * * * * * * * * * * * * * */
    /** Crea un nuevo "CenOpePaDiCCDatosHorasOperacion". */
    public CenOpePaDiCCDatosHorasOperacion getDatosHorasOperacion(){        
        // Returns a new empty row. The inner class is not static, so rows are always tied to an
        // instance of the outer class.
        CenOpePaDiCCDatosHorasOperacion refDatos = null;
            
        // Se crea el objeto con los datos de salida
        refDatos = new CenOpePaDiCCDatosHorasOperacion();
                        
        return refDatos;
    }

    // 🡺 @general Obtener las horas de operación para una central.
    public ResultDOMImpl getHorasOperacion(Request rq, Connection conn,ResourceBundle errorBundle)
    throws InvalidResult, InvalidRequest,InvalidValueFormatException, MissingMandatoryFieldException,
        SQLException, BusinessRuleException, GcqsQuerySystemException,GcgcCorruptedRegisterException
    {
        ResultDOMImpl rs = null;
        // Objetos a devolver
        List vDatos = new Vector<>(10);
        try{

            // Se obtienen los datos para la tabla                                
            vDatos = obtenerDatosHorasOperacion(rq, conn, errorBundle);

            // Se obtiene el XML
            rs = obtenerXMLResultado(vDatos, rq.getUser());
        }
        catch (InvalidResult e){
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            // Fixed argument 1 is passed to the InvalidXMLFormat message.
            Object[] errores = {new Integer(1)};
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                            .getString("InvalidXMLFormat", errores), -100);
        }
        catch (InvalidRequest e){
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                            .getString("InvalidRequestXMLFormat"), -100);
        }
        catch (SQLException e){
            Object[] errores = {e.toString()};
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                            .getString("ErrorWhileOperatingDataBase", errores), -100);
        }
        catch (InvalidValueFormatException e){
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                            .getString("InvalidRequestXMLFormat"),-100);
        }
        catch (MissingMandatoryFieldException e){
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                            .getString("MissingMandatoryFieldInRequestXML"), -100);
        }
        
        catch (GcqsQuerySystemException e){
            Object[] errores = {e.toString()};
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                            .getString("ErrorWhileOperatingDataBase", errores), -100);
        }
        catch (BusinessRuleException e){
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis())
                                    .toString() + "]: Error [" + e.toString() + "]");
            throw e;
        }
        return rs;
    }

    // 🡺 @general Obtener las horas de operación para una central.
    public  Vector obtenerDatosHorasOperacion(Request rq, Connection conn, ResourceBundle errorBundle) 
        throws InvalidResult, InvalidRequest,InvalidValueFormatException, MissingMandatoryFieldException,
            SQLException, BusinessRuleException, GcqsQuerySystemException,GcgcCorruptedRegisterException
    {
        // Objetos a devolver
        List vDatos = new Vector<>(_TAM_INICIAL);
        
        // Atributos
        String sCodPeriod = "";
        String sCodCentral = "";
        
        String sCodGrupo = "";
        Long lCodGrupo = null;
        String sDesGrupo = "";
        Timestamp tsFecHorRef = null;
        Hashtable htDatosGrupo = null;
        Hashtable htGrupos = new Hashtable<>(_TAM_INICIAL);
        Hashtable htCodMed = null;
        Hashtable htCodMedNoBDM = new Hashtable<>(_TAM_INICIAL);
        List vGrupos = new Vector<>(_TAM_INICIAL);
        List lstMeasuresRequest = null;        
        List alMedidas = null;
        long lIntervalos = 0;
        int iNumGrupos = 0;

        // Para la inicialización a 0                
        Double dEneNetaDay  = new Double(0.0);
        Double dEneNetaMonth   = new Double(0.0);
        Double dEneNetaYear   = new Double(0.0);
        Double dPotAcreditada   = new Double(0.0);
        int iSize = 0;
                    
        /***************************CONSULTAS FIJAS************************************/
        // Número de intervalos
        lIntervalos = 1;
        /******************************************************************************/
        // Para acceso a la base de datos CEN
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
        // Para acceso a BDI
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        // The BDI header shares the same connection, user, language, profile and country as the
        // CEN header.
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        // Se procesa el request recibido
        ICenOpePaDiCCHorasOperacionInRequest paDiCCRq = (ICenOpePaDiCCHorasOperacionInRequest) rq;
        // Se validan los campos obligatorios
        paDiCCRq.validateMandatoryFields();
        // Código central
        sCodCentral = paDiCCRq.getCodCentral();
        // Se guarda el código central
        _sCodCentral = sCodCentral;
        // Fecha de consulta
        tsFecHorRef = new Timestamp(paDiCCRq.getFecha().getTime());
        // Datos de los grupos
        ICenOpePaDiCCHorasOperacionInRequest.Grupos refGrupos = paDiCCRq.getGrupos();
        // Número de grupos
        iNumGrupos = refGrupos.getGrupoCount();
        // Recorremos los grupos
        for(int i=0; i<iNumGrupos; i++) {
            // Grupo actual
            ICenOpePaDiCCHorasOperacionInRequest.Grupos.Grupo refGrupo = 
                                                    refGrupos.getGrupo(i);
            // Se inicializa el HashTable
            htDatosGrupo = new Hashtable<>(_TAM_INICIAL);        
            // Código grupo
            lCodGrupo = new Long(refGrupo.getCodigo());
            // Descripción grupo
            sDesGrupo = refGrupo.getDescripcion();            
            // Valores de energía neta
            if (refGrupo.getEneNetaD() != null )
                dEneNetaDay  = refGrupo.getEneNetaD();
            else
                dEneNetaDay = new Double(0.0);
            if (refGrupo.getEneNetaM() != null )
                dEneNetaMonth  = refGrupo.getEneNetaM();
            else
                dEneNetaMonth = new Double(0.0);
            if (refGrupo.getEneNetaA()!= null )
                dEneNetaYear  = refGrupo.getEneNetaA();
            else
                dEneNetaYear = new Double(0.0);
            // Potencia acreditada
            if (refGrupo.getPotAcreditada() != null )
                dPotAcreditada  = refGrupo.getPotAcreditada();
            else
                dPotAcreditada = new Double(0.0);
            
            // Se guarda en la tabla hash auxiliar
            htDatosGrupo.put(_COD_GRUPO,lCodGrupo);
            htDatosGrupo.put(_DES_GRUPO,sDesGrupo);

            htDatosGrupo.put(_E_NETA_DAY,dEneNetaDay);
            htDatosGrupo.put(_E_NETA_MONTH,dEneNetaMonth);
            htDatosGrupo.put(_E_NETA_YEAR,dEneNetaYear);
            htDatosGrupo.put(_POT_ACREDITADA,dPotAcreditada);
                                    
            // Se guarda el grupo en la tabla hash general
            htGrupos.put(lCodGrupo,htDatosGrupo);
            
            // Códigos de los grupos que se obtienen los datos
            vGrupos.add(lCodGrupo);
        }                
        /*---------------------------- Inicio ------------------------------------*/
        /*                  BUSCAR PERIODICIDAD DE LAS MEDIDAS                     */
        /*------------------------------------------------------------------------*/
        // Obtenemos la periodicidad de la medida
        sCodPeriod = CenOpePaDiCCHelper.obtenerPeriodicidad(header);
        /*-------------------------------Fin--------------------------------------*/
    
        /*-------------------- Inicio ------------------------------------------*/
        /*                  BUSQUEDA DE PARAMETROS NO BDM                       */
        /*-------------------------------------------------------------------- */
        // Obtenemos los códigos de las medidas que no provienen de BDM
        CenOpePaDiCCHelper.findCodMedidasNoBDM(header,"7",sCodCentral,
                                               htCodMedNoBDM);     
        /*----------------------------------Fin-----------------------------------*/
        
        // Si hay grupos se obtienen sus datos
        if(vGrupos != null && !vGrupos.isEmpty()) {
            // Número de elementos que contiene
            iSize = vGrupos.size();
            // Se va recorriendo y obteniendo la información de cada 
            // uno de ellos.        
            for (int i = 0; i < iSize; i++){
                // Código grupo
                lCodGrupo = (Long) vGrupos.get(i);
                sCodGrupo = String.valueOf(lCodGrupo);                
                // Inicializar datos medidas
                htCodMed = new Hashtable<>(_TAM_INICIAL);
                // The tables are recreated for each group so one group's measure codes and
                // requests do not leak into the next.
                lstMeasuresRequest = new ArrayList<>(_TAM_INICIAL);
                /* Procedemos a obtener los codigos y parametros de un grupo de unidades 
                 * de generacion especifico.
                 */
                obtenerCodParamMedidas(header, sCodCentral, sCodGrupo, sCodPeriod, tsFecHorRef, 
                                       htCodMed, lIntervalos, lstMeasuresRequest);                                        
                
                // Obtenemos el valor de las medidas
                alMedidas = new ArrayList<>(_TAM_INICIAL);
                Log.getInstance().trace(rq.getMethod()+ " - " + rq.getUser());
                alMedidas = 
                CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,
                                                                   (ArrayList)lstMeasuresRequest);
                
                // Tratamos las medidas obtenidas y guardamos en el vector datos
                tratarMedidasObtenidas(header, alMedidas, sCodGrupo, htGrupos, htCodMed, 
                                       htCodMedNoBDM, (Vector) vDatos, tsFecHorRef);
            }
        }
        
        /* Se devuelve el objeto que contiene los datos */
        return ((Vector)vDatos);    
    }

    // 🡺 @general Devuelve el objeto de salida (ICenOpePaDiCCHorasOperacionResult)
    private ResultDOMImpl obtenerXMLResultado(List vDatos, User user)
    throws InvalidResult {
        // Para obtener información de los datos
        int iSize = 0;
        // Para el resultado que se genera
        CenOpePaDiCCHorasOperacionResultDOMImpl rs = 
                                new CenOpePaDiCCHorasOperacionResultDOMImpl();
        ICenOpePaDiCCHorasOperacionResult.RegList lista =
                    new ICenOpePaDiCCHorasOperacionResult.RegList();
        ICenOpePaDiCCHorasOperacionResult.RegList.Reg registro = null;
        CenOpePaDiCCDatosHorasOperacion refDatos = null;

        // Número de elementos
        iSize = vDatos.size();
        
        // Se genera el XML resultado.
        if(iSize > 0) {
            // Recorremos datos obtenidos
            for (int i = 0; i < iSize; i ++) {
                // Registro
                refDatos = (CenOpePaDiCCDatosHorasOperacion) vDatos.get(i);
                // Inicializamos
                registro = new ICenOpePaDiCCHorasOperacionResult.RegList.Reg();
                // Seteamos valores
                // Código del grupo
                registro.setCodGrupo(refDatos.getCodGrupo());                            
                // Descripción del grupo
                registro.setDesGrupo(refDatos.getDesGrupo());
                // Código de la medida para valor diario
                registro.setCodMedidaDia(refDatos.getCodMedidaDia());
                // Código de la medida para valor mensual
                registro.setCodMedidaMes(refDatos.getCodMedidaMes());
                // Código de la medida para valor anual
                registro.setCodMedidaAnio(refDatos.getCodMedidaAnio());
                
                registro.setDesMedida(refDatos.getDesMedida());
                registro.setMedida(refDatos.getMedida());
                registro.setUnidad(refDatos.getUnidad());
                // Valor diario
                registro.setDia(new Double(refDatos.getValorDiario()));
                // Valor mensual
                registro.setMes(new Double(refDatos.getValorMensual()));
                // Valor anual
                registro.setAnio(new Double(refDatos.getValorAnual()));
                                                                                        
                // Agregamos al objeto Lista
                lista.addReg(registro);
            }
            
            // Se añade el XML al objeto a devolver
            rs.setRegList(lista);                        
        } 
                
        return rs;
    }

    // 🡺 @general Guardar los datos para un grupo de generación.
    private void guardarDatos(CenOpeRqHeaderData header, List vDatos, String sCodGrupo, 
                              Hashtable htGrupos, Hashtable htCodMed, Hashtable htCodMedNoBDM,
                              Hashtable htValMed, Timestamp tsFecHorRef) 
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, 
           MissingMandatoryFieldException, SQLException, BusinessRuleException, 
           GcqsQuerySystemException, GcgcCorruptedRegisterException{
        // Atributos
        String sDesGrupo = "";
        
        double dEneNetaDay = 0.0;
        double dEneNetaMonth = 0.0;
        double dEneNetaYear = 0.0;        
        double dPotAcreditada = 0.0;
                
        // Para datos recibidos de entrada
        Hashtable htDatosGrupo = null;

        // Obtenemos el grupo
        htDatosGrupo = (Hashtable) htGrupos.get(new Long(sCodGrupo));            

        // Descripción grupo
        sDesGrupo = (String) htDatosGrupo.get("DES_GRUPO");
        // Energía neta día
        dEneNetaDay = ((Double) htDatosGrupo.get("E_NETA_DAY")).doubleValue();
        // Energía neta mensual
        dEneNetaMonth = ((Double) htDatosGrupo.get("E_NETA_MONTH")).doubleValue();
        // Energía neta anual
        dEneNetaYear = ((Double) htDatosGrupo.get("E_NETA_YEAR")).doubleValue();       
        // Potencia acreditada
        dPotAcreditada = ((Double) htDatosGrupo.get("POT_ACREDITADA")).doubleValue();
        
        // Se reinician las horas guardadas del grupo anterior
        _dHorasTGDay = _dHorasTGMonth = _dHorasTGYear = 0.0;
        _dHorasRedTGDay = _dHorasRedTGMonth = _dHorasRedTGYear = 0.0;
        // Horas de operación en turbina de vapor
        horasOperacionTurbVapor(sCodGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
        
        // Si el grupo es diferente a Sabón I y diferente a Sabón II
        if ( !sCodGrupo.equals(CenOpeShared.getOpePadiSabonGroupICode()) &&
             !sCodGrupo.equals(CenOpeShared.getOpePadiSabonGroupIICode()) ) {            
            // Horas de operación en turbina de gas
            horasOperacionTurbGas(sCodGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
            // Horas equivalentes de operación en turbina de gas
            horasOperacionEquivTurbGas(sCodGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
            // Número de arranques en turbina de gas
            arranquesTurbGas(sCodGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
        } 
        
        // Si el grupo es Sabón I o Sabón II
        if ( sCodGrupo.equals(CenOpeShared.getOpePadiSabonGroupICode()) ||
             sCodGrupo.equals(CenOpeShared.getOpePadiSabonGroupIICode()) ) {            
            // Número de arranques
            arranquesSabon(sCodGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
        } 
        
        // Si el grupo es diferente a Sabón I y diferente a Sabón II
        if ( !sCodGrupo.equals(CenOpeShared.getOpePadiSabonGroupICode()) &&
             !sCodGrupo.equals(CenOpeShared.getOpePadiSabonGroupIICode()) ) { 
            // Número de arranques factorizados en turbina de gas
            arranquesFactorizados(sCodGrupo, sDesGrupo, htCodMed, htValMed, vDatos); 
        }
        
        // Factor de utilización: (Energía Neta / Energía Posible) en porcentaje
        factorUtilizacion(header, sCodGrupo, sDesGrupo, htCodMedNoBDM, dEneNetaDay, 
                          dEneNetaMonth, dEneNetaYear, dPotAcreditada, vDatos, tsFecHorRef);
        
        // Horas de operación en turbina de gas en red
        horasOperacionRedTurbGas(htCodMed, htValMed);
                
        // Factor de carga: Energía Neta / (Potencia Acreditada * Horas de operación), en porcentaje
        factorCarga(sCodGrupo, sDesGrupo, htCodMedNoBDM, dEneNetaDay, dEneNetaMonth, dEneNetaYear, 
                    dPotAcreditada, vDatos);                                 
    }
    
    // 🡺 @general Calcula las horas de operación del grupo en turbina de vapor.
    private void horasOperacionTurbVapor(String sCodGrupo, String sDescGrupo,
                                         Hashtable htCodMed, Hashtable htValMed,
                                         List vDatos)
    {
        // Atributos                                             
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;        
        String sDesMedida = "";        
        String sUnidad = "";        
        
        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);
        CenOpePaDiCCDatosHorasOperacion refDatos = new CenOpePaDiCCDatosHorasOperacion();
                
        // Horas De Operación de la medida en Turbina Vapor        
        if(htCodMed.containsKey(_HO_TV_D)){
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_TV_D);
            // Código de la medida para valor diario
            lCodMedidaDia = (Long)vMedida.get(0);
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);
            
            if((htValMed.containsKey(lCodMedidaDia)) && 
               ((Double)htValMed.get(lCodMedidaDia)) != null) {
                dHorasDia = (Double)htValMed.get(lCodMedidaDia);
            }             
        } 
    
        if(htCodMed.containsKey(_HO_TV_M)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_TV_M);
            // Código de la medida para valor mensual
            lCodMedidaMes = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            

            if((htValMed.containsKey(lCodMedidaMes)) && 
               ((Double)htValMed.get(lCodMedidaMes)) != null) {
                dHorasMes = (Double)htValMed.get(lCodMedidaMes);
            }             
        } 
            
        if(htCodMed.containsKey(_HO_TV_A)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_TV_A);            
            // Código de la medida para valor anual
            lCodMedidaAnio = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);
            
            if((htValMed.containsKey(lCodMedidaAnio)) && 
               ((Double)htValMed.get(lCodMedidaAnio)) != null) {
                dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);    
            }            
        } 
        
        // Conjunto de datos
        // Grupo
        refDatos.setCodGrupo(sCodGrupo); 
        // Descripción grupo
        refDatos.setDesGrupo(sDescGrupo);
        // Descripción medida
        refDatos.setDesMedida(sDesMedida);
        // Medida 
        refDatos.setMedida(_HO_TV_D.substring(0, _HO_TV_D.length()-2));          
        // Unidad
        refDatos.setUnidad(sUnidad);
        // Diario
        refDatos.setValorDiario(roundOneDecimal(dHorasDia));
        // Mensual
        refDatos.setValorMensual(roundOneDecimal(dHorasMes));
        // Anual
        refDatos.setValorAnual(roundOneDecimal(dHorasAnio));

        /** Se guarda el código de las medidas para posteriores operaciones */
        // Código de la medida para valor diario
        refDatos.setCodMedidaDia(String.valueOf(lCodMedidaDia));
        // Código de la medida para valor mensual
        refDatos.setCodMedidaMes(String.valueOf(lCodMedidaMes));
        // Código de la medida para valor anual
        refDatos.setCodMedidaAnio(String.valueOf(lCodMedidaAnio));
                              
        // Agregamos al vector
        vDatos.add(refDatos);
    }

    // 🡺 @general Calcula las horas de operación del grupo en turbina de gas.
    private void horasOperacionTurbGas(String sCodGrupo, String sDescGrupo, 
                                       Hashtable htCodMed, Hashtable htValMed, 
                                       List vDatos)
    {
        // Atributos                                             
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;        
        String sDesMedida = "";        
        String sUnidad = "";        
        
        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);
        // When a value is found it is also copied to the instance fields that factorCarga divides
        // by.
        CenOpePaDiCCDatosHorasOperacion refDatos = 
                                new CenOpePaDiCCDatosHorasOperacion();
    
        // Horas de operación de la medida en Turbina Gas
        if(htCodMed.containsKey(_HO_TG_D)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_TG_D);            
            // Código de la medida para valor diario
            lCodMedidaDia = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            
    
            if((htValMed.containsKey(lCodMedidaDia)) && 
               ((Double)htValMed.get(lCodMedidaDia)) != null) {
                dHorasDia = (Double)htValMed.get(lCodMedidaDia);
                // Se guarda la variable global
                _dHorasTGDay = dHorasDia;
            }
        } 
    
        if(htCodMed.containsKey(_HO_TG_M)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_TG_M);               
            // Código de la medida para valor mensual
            lCodMedidaMes = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            

            if((htValMed.containsKey(lCodMedidaMes)) && 
               ((Double)htValMed.get(lCodMedidaMes)) != null) {
                dHorasMes = (Double)htValMed.get(lCodMedidaMes);
                // Se guarda la variable global
                _dHorasTGMonth = dHorasMes;
            }
        } 
    
        if(htCodMed.containsKey(_HO_TG_A)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_TG_A);                
            // Código de la medida para valor anual
            lCodMedidaAnio = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            

            if((htValMed.containsKey(lCodMedidaAnio)) && 
               ((Double)htValMed.get(lCodMedidaAnio)) != null) {
                dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);
                // Se guarda la variable global
                _dHorasTGYear = dHorasAnio;
            }
        } 
    
        // Conjunto de datos
        // Grupo
        refDatos.setCodGrupo(sCodGrupo); 
        // Descripción grupo
        refDatos.setDesGrupo(sDescGrupo);

        // Descripción medida
        refDatos.setDesMedida(sDesMedida);
        // Medida 
        refDatos.setMedida(_HO_TG_D.substring(0, _HO_TG_D.length()-2));      
        // Unidad
        refDatos.setUnidad(sUnidad);
        // Diario
        refDatos.setValorDiario(roundOneDecimal(dHorasDia));
        // Mensual
        refDatos.setValorMensual(roundOneDecimal(dHorasMes));
        // Anual
        refDatos.setValorAnual(roundOneDecimal(dHorasAnio));

        /** Se guarda el código de las medidas para posteriores operaciones */
        // Código de la medida para valor diario
        refDatos.setCodMedidaDia(String.valueOf(lCodMedidaDia));
        // Código de la medida para valor mensual
        refDatos.setCodMedidaMes(String.valueOf(lCodMedidaMes));
        // Código de la medida para valor anual
        refDatos.setCodMedidaAnio(String.valueOf(lCodMedidaAnio));
    
        // Agregamos al vector
        vDatos.add(refDatos);
    }

    // 🡺 @general Calcula las horas de equivalencia de operación del grupo en turbina de gas.
    private void horasOperacionEquivTurbGas(String sCodGrupo, String sDescGrupo, 
                                            Hashtable htCodMed, Hashtable htValMed,
                                            List vDatos)
    {
        // Atributos                                             
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;        
        String sDesMedida = "";        
        String sUnidad = "";        
        
        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);
        CenOpePaDiCCDatosHorasOperacion refDatos = 
                                new CenOpePaDiCCDatosHorasOperacion();        
        
        // A row is added only when the daily measure exists. The monthly and yearly measures alone
        // produce no row, unlike the turbine hour rows, which are always added.
        if( htCodMed.containsKey(_HOE_TG_D)) {
            // Horas de Equivalencia de Operación de la medida en Turbina Gas
            if(htCodMed.containsKey(_HOE_TG_D)) {
                // Datos de la medida
                vMedida = (Vector)htCodMed.get(_HOE_TG_D); 
                // Código de la medida para valor diario
                lCodMedidaDia = (Long)vMedida.get(0);        
                // Descripción medida
                sDesMedida = (String)vMedida.get(1);
                // Unidad
                sUnidad = (String)vMedida.get(2);            
    
                if((htValMed.containsKey(lCodMedidaDia)) && 
                   ((Double)htValMed.get(lCodMedidaDia)) != null) {
                    dHorasDia = (Double)htValMed.get(lCodMedidaDia);
                }
            } 
        
            if(htCodMed.containsKey(_HOE_TG_M)) {
                // Datos de la medida
                vMedida = (Vector)htCodMed.get(_HOE_TG_M);                 
                // Código de la medida para valor mensual
                lCodMedidaMes = (Long)vMedida.get(0);        
                // Descripción medida
                sDesMedida = (String)vMedida.get(1);
                // Unidad
                sUnidad = (String)vMedida.get(2);            

                if((htValMed.containsKey(lCodMedidaMes)) && 
                   ((Double)htValMed.get(lCodMedidaMes)) != null) {
                    dHorasMes = (Double)htValMed.get(lCodMedidaMes);
                }
            } 
            
            if(htCodMed.containsKey(_HOE_TG_A)) {
                // Datos de la medida
                vMedida = (Vector)htCodMed.get(_HOE_TG_A);                     
                // Código de la medida para valor anual
                lCodMedidaAnio = (Long)vMedida.get(0);        
                // Descripción medida
                sDesMedida = (String)vMedida.get(1);
                // Unidad
                sUnidad = (String)vMedida.get(2);            

                if((htValMed.containsKey(lCodMedidaAnio)) && 
                   ((Double)htValMed.get(lCodMedidaAnio)) != null) {
                    dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);
                }
            }
        
            // Conjunto de datos
            // Descripción grupo
            refDatos.setDesGrupo(sDescGrupo);
            // Descripción medida
            refDatos.setDesMedida(sDesMedida);
            // Medida 
            refDatos.setMedida(_HOE_TG_D.substring(0, _HOE_TG_D.length()-2));            
            // Unidad
            refDatos.setUnidad(sUnidad);
            // Grupo
            refDatos.setCodGrupo(sCodGrupo);
            // Diario
            refDatos.setValorDiario(roundOneDecimal(dHorasDia));
            // Mensual
            refDatos.setValorMensual(roundOneDecimal(dHorasMes));
            // Anual
            refDatos.setValorAnual(roundOneDecimal(dHorasAnio));

            /** Se guarda el código de la medida para posteriores operaciones */
            // Código de la medida para valor diario
            refDatos.setCodMedidaDia(String.valueOf(lCodMedidaDia));
            // Código de la medida para valor mensual
            refDatos.setCodMedidaMes(String.valueOf(lCodMedidaMes));
            // Código de la medida para valor anual
            refDatos.setCodMedidaAnio(String.valueOf(lCodMedidaAnio));
        
            vDatos.add(refDatos);
        }
    }

    // 🡺 @general Calcula los arranques del grupo en turbina de gas.
    private void arranquesTurbGas(String sCodGrupo, String sDescGrupo, Hashtable htCodMed, 
                                  Hashtable htValMed, List vDatos)
    {
        // Atributos                                             
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;        
        String sDesMedida = "";        
        String sUnidad = "";        
        
        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);
        CenOpePaDiCCDatosHorasOperacion refDatos = new CenOpePaDiCCDatosHorasOperacion();

        // Número de arranques de la medida en Turbina Gas
        if(htCodMed.containsKey(_ARR_TG_D)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_ARR_TG_D);            
            // Código de la medida para valor diario
            lCodMedidaDia = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            
    
            if((htValMed.containsKey(lCodMedidaDia)) && 
               ((Double)htValMed.get(lCodMedidaDia)) != null) {
                dHorasDia = (Double)htValMed.get(lCodMedidaDia);
            }             
        } 
    
        // Unlike the daily branch, the monthly and yearly branches leave the description and unit
        // untouched, so the row carries those of the daily measure only.
        if(htCodMed.containsKey(_ARR_TG_M)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_ARR_TG_M);            
            // Código de la medida para valor mensual
            lCodMedidaMes = (Long)vMedida.get(0);        
            
            if((htValMed.containsKey(lCodMedidaMes)) && 
               ((Double)htValMed.get(lCodMedidaMes)) != null) {
                dHorasMes = (Double)htValMed.get(lCodMedidaMes);
            }             
        } 
            
        if(htCodMed.containsKey(_ARR_TG_A)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_ARR_TG_A);            
            // Código de la medida para valor anual
            lCodMedidaAnio = (Long)vMedida.get(0);        
            
            if((htValMed.containsKey(lCodMedidaAnio)) && 
               ((Double)htValMed.get(lCodMedidaAnio)) != null) {
                dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);
            }             
        } 

        // Conjunto de datos
        // Grupo
        refDatos.setCodGrupo(sCodGrupo); 
        // Descripción grupo
        refDatos.setDesGrupo(sDescGrupo);
        // Descripción medida
        refDatos.setDesMedida(sDesMedida);
        // Medida 
        refDatos.setMedida(_ARR_TG_A.substring(0, _ARR_TG_A.length()-2));                  
        // Unidad
        refDatos.setUnidad(sUnidad);
        // Diario
        refDatos.setValorDiario(roundOneDecimal(dHorasDia));
        // Mensual
        refDatos.setValorMensual(roundOneDecimal(dHorasMes));
        // Anual
        refDatos.setValorAnual(roundOneDecimal(dHorasAnio));

        /** Se guarda el código de la medida para posteriores operaciones */
        /* Código de la medida para valor diario */
        refDatos.setCodMedidaDia(String.valueOf(lCodMedidaDia));
        /* Código de la medida para valor mensual */
        refDatos.setCodMedidaMes(String.valueOf(lCodMedidaMes));
        /* Código de la medida para valor anual */
        refDatos.setCodMedidaAnio(String.valueOf(lCodMedidaAnio));
    
        // Agregamos al vector
        vDatos.add(refDatos);
    }
    
    // 🡺 @general Calcula el factor de utilización del grupo.
    private void factorUtilizacion(CenOpeRqHeaderData header, String sCodGrupo, String sDescGrupo,
                                   Hashtable htCodMedNoBDM, double dEneNetaDay, double dEneNetaMonth, 
                                   double dEneNetaYear, double dPotAcreditada, List vDatos, 
                                   Timestamp tsFecHorRef)             
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, 
           MissingMandatoryFieldException, SQLException, BusinessRuleException, 
           GcqsQuerySystemException, GcgcCorruptedRegisterException {
        // Atributos                                             
        List vMedida = null;
        String sDesMedida = "";        
        String sUnidad = "";        
    
        double dHorasDia = 0.0;
        double dHorasMes = 0.0;
        double dHorasAnio = 0.0;
        
        double dValDia = 0.0;
        double dValMes = 0.0;
        double dValAnio = 0.0;

        // Horas base
        List vHorasPeriodo = null;                                        
        // Equivalentes energía posibles
        List vecEnergiasPosibles = new Vector<>(_TAM_INICIAL);
        // Fechas usadas en el cálculo de la energía posible
        List vFechas = new Vector<>(_TAM_INICIAL);
        // Energía posible para cada periodicidad
        Hashtable htEnergiaPosible = new Hashtable<>(_TAM_INICIAL);
        // También se guarda en una variable
        double dEnergiaPosibleDia = 0.0;
        double dEnergiaPosibleMes = 0.0;
        double dEnergiaPosibleAnio = 0.0;

        CenOpePaDiCCDatosHorasOperacion refDatos = 
                                new CenOpePaDiCCDatosHorasOperacion();
    
        // Factor de utilización is net energy / possible energy × 100 for each period. For
        // example, 120 net against 480 possible gives 25.0. A zero possible energy leaves that
        // period at 0. If HO_UTILIZA is not configured, a row is still added with empty
        // description, empty unit and zeros.
        if(htCodMedNoBDM.containsKey(_HO_UTILIZA)) {
            // Se calcula la energía posible del grupo (Día, Mes, Año)
            CenOpePaDiCCHelper.calcEnergiaPosible(header, tsFecHorRef, sCodGrupo, vFechas, 
                                                  htEnergiaPosible, vecEnergiasPosibles); 
            // Se obtiene el dato
            dEnergiaPosibleDia = ((Double)vecEnergiasPosibles.get(0)).doubleValue();
            // Se obtiene el dato
            dEnergiaPosibleMes = ((Double) vecEnergiasPosibles.get(1)).doubleValue();
            // Se obtiene el dato
            dEnergiaPosibleAnio = ((Double) vecEnergiasPosibles.get(2)).doubleValue();
                                    
            vMedida = (Vector)htCodMedNoBDM.get(_HO_UTILIZA); 
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            
        
            // Se obtienen array con las horas de operación (Día, Mes, Año)
            vHorasPeriodo = obtenerHorasPeriodo(tsFecHorRef);
        
            // Horas base (Día)
            dHorasDia = ((Double)vHorasPeriodo.get(0)).doubleValue();                        
            if(dEnergiaPosibleDia != 0)
                dValDia = (dEneNetaDay / dEnergiaPosibleDia) * 100.0;

            // Horas base (Mes)
            dHorasMes = ((Double)vHorasPeriodo.get(1)).doubleValue();                        
            if(dEnergiaPosibleMes != 0)
                dValMes = (dEneNetaMonth / dEnergiaPosibleMes) * 100.0;

            // Horas base (Año)
            dHorasAnio = ((Double)vHorasPeriodo.get(2)).doubleValue();                        
            if(dEnergiaPosibleAnio != 0)
                dValAnio = (dEneNetaYear / dEnergiaPosibleAnio) * 100.0;
        } 
    
        // Conjunto de datos
        // Grupo
        refDatos.setCodGrupo(sCodGrupo); 
        // Descripción grupo
        refDatos.setDesGrupo(sDescGrupo);
        // Descripción medida
        refDatos.setDesMedida(sDesMedida);
        // Medida 
        refDatos.setMedida(_HO_UTILIZA);          
        // Unidad
        refDatos.setUnidad(sUnidad);
        // Diario
        refDatos.setValorDiario(roundOneDecimal(dValDia));
        // Mensual
        refDatos.setValorMensual(roundOneDecimal(dValMes));
        // Anual
        refDatos.setValorAnual(roundOneDecimal(dValAnio));
    
        /** Se guarda el código de la medida para posteriores operaciones */
        // Código de la medida para valor diario
        refDatos.setCodMedidaDia("");        
        // Código de la medida para valor mensual
        refDatos.setCodMedidaMes("");
        // Código de la medida para valor anual
        refDatos.setCodMedidaAnio("");

        vDatos.add(refDatos);
    }    
    
    // 🡺 @general Calcula las horas de operación del grupo en turbina de gas en red.
    private void horasOperacionRedTurbGas(Hashtable htCodMed, Hashtable htValMed)
    {
        // Atributos                                             
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;        
        String sDesMedida = "";        
        String sUnidad = "";                
        
        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);
    
        // Horas De Operación de la medida en Turbina Gas En Red
        if(htCodMed.containsKey(_HO_RED_TG_D)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_RED_TG_D);            
            // Código de la medida para valor diario
            lCodMedidaDia = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            
    
            if((htValMed.containsKey(lCodMedidaDia)) && 
               ((Double)htValMed.get(lCodMedidaDia)) != null) {
                dHorasDia = (Double)htValMed.get(lCodMedidaDia);
                // Se guarda la variable global
                _dHorasRedTGDay = dHorasDia;
            }
        } 

        if(htCodMed.containsKey(_HO_RED_TG_M)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_RED_TG_M);        
            // Código de la medida para valor mensual
            lCodMedidaMes = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            

            if((htValMed.containsKey(lCodMedidaMes)) && 
               ((Double)htValMed.get(lCodMedidaMes)) != null) {
                dHorasMes = (Double)htValMed.get(lCodMedidaMes);
                // Se guarda la variable global
                _dHorasRedTGMonth = dHorasMes;
            }
        } 

        if(htCodMed.containsKey(_HO_RED_TG_A)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_HO_RED_TG_A);            
            // Código de la medida para valor anual
            lCodMedidaAnio = (Long)vMedida.get(0);        
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            

            if((htValMed.containsKey(lCodMedidaAnio)) && 
               ((Double)htValMed.get(lCodMedidaAnio)) != null) {
                dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);
                // Se guarda la variable global
                _dHorasRedTGYear = dHorasAnio;
            }
        } 
    }

    // 🡺 @general Calcula el factor de carga del grupo.
    private void factorCarga(String sCodGrupo, String sDescGrupo, 
                             Hashtable htCodMedNoBDM, double dEneNetaDay, 
                             double dEneNetaMonth, double dEneNetaYear,
                             double dPotAcreditada, List vDatos)
    throws CenBusinessRuleException {
        // Atributos                                             
        List vMedida = null;        
        String sDesMedida = "";        
        String sUnidad = "";        
    
        double dValDia = 0.0;
        double dValMes = 0.0;
        double dValAnio = 0.0;

        CenOpePaDiCCDatosHorasOperacion refDatos = 
                                        new CenOpePaDiCCDatosHorasOperacion();

        // Factor de carga is energy / (power × hours) × 100. For example, 4000 net energy at 400
        // accredited power over 20 hours gives 4000 / (400 × 20) × 100 = 50.0. A period whose
        // power or guarded hours are zero keeps 0. If the HO_CARGA measure is absent, a row is
        // still added with empty description, empty unit and zeros.
        if(htCodMedNoBDM.containsKey(_HO_CARGA)) {
            // Datos de la medida
            vMedida = (Vector)htCodMedNoBDM.get(_HO_CARGA);
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);            
            
            // For the central returned by getIdCentralCCCPalos the divisor uses the grid hours
            // from horasOperacionRedTurbGas, but the zero guard still tests the gas turbine hours
            // from horasOperacionTurbGas. If the central lookup throws, the stack trace is printed
            // and the row is still added with all three values left at 0.
            try{
              // Para esta central se usan las horas de operación en red
              if(_sCodCentral.equals(CenOpeShared.getIdCentralCCCPalos())) {
                if((dPotAcreditada != 0) && (_dHorasTGDay != 0))
                    dValDia = (dEneNetaDay / (dPotAcreditada * _dHorasRedTGDay)) * 100.0;
                    
                if((dPotAcreditada != 0) && (_dHorasTGMonth != 0))
                    dValMes = (dEneNetaMonth / (dPotAcreditada * _dHorasRedTGMonth)) * 100.0;
                
                if((dPotAcreditada != 0) && (_dHorasTGYear != 0))
                    dValAnio = (dEneNetaYear / (dPotAcreditada * _dHorasRedTGYear)) * 100.0;            
              }
              else{
                if((dPotAcreditada != 0) && (_dHorasTGDay != 0))
                    dValDia = (dEneNetaDay / (dPotAcreditada * _dHorasTGDay)) * 100.0;
                    
                if((dPotAcreditada != 0) && (_dHorasTGMonth != 0))
                    dValMes = (dEneNetaMonth / (dPotAcreditada * _dHorasTGMonth)) * 100.0;
                
                if((dPotAcreditada != 0) && (_dHorasTGYear != 0))
                    dValAnio = (dEneNetaYear / (dPotAcreditada * _dHorasTGYear)) * 100.0;            
              }
            }
            catch(CenBusinessRuleException ex){
                ex.printStackTrace();
            }
        }
        
        // Grupo
        refDatos.setCodGrupo(sCodGrupo); 
        // Descripción grupo
        refDatos.setDesGrupo(sDescGrupo);
        // Descripción medida
        refDatos.setDesMedida(sDesMedida);
        // Medida 
        refDatos.setMedida(_HO_CARGA);          
        // Unidad
        refDatos.setUnidad(sUnidad);
        // Diario
        refDatos.setValorDiario(roundOneDecimal(dValDia));
        // Mensual
        refDatos.setValorMensual(roundOneDecimal(dValMes));
        // Anual
        refDatos.setValorAnual(roundOneDecimal(dValAnio));

        /** Se guarda el código de la medida para posteriores operaciones */
        // Código de la medida para valor diario
        refDatos.setCodMedidaDia("");        
        // Código de la medida para valor mensual
        refDatos.setCodMedidaMes("");
        // Código de la medida para valor anual
        refDatos.setCodMedidaAnio("");
    
        vDatos.add(refDatos);    
    }

    // 🡺 @general Calcula los arranques de Sabón.
    private void arranquesSabon(String sCodGrupo, String sDescGrupo,
                                Hashtable htCodMed, Hashtable htValMed,
                                List vDatos)
    {
        // Atributos
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;
        String sDesMedida = "";
        String sUnidad = "";

        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);

        CenOpePaDiCCDatosHorasOperacion refDatos =
                                        new CenOpePaDiCCDatosHorasOperacion();

        // Sabón groups get this row instead of the gas turbine rows. It is always added, with
        // zeros and "null" codes for any measure that is absent.
        if(htCodMed.containsKey(_ARRANQUES_D)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_ARRANQUES_D);
            // Código de la medida para valor diario
            lCodMedidaDia = (Long)vMedida.get(0);
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);

            if((htValMed.containsKey(lCodMedidaDia)) &&
               ((Double)htValMed.get(lCodMedidaDia)) != null)
                dHorasDia = (Double)htValMed.get(lCodMedidaDia);
        }

        if(htCodMed.containsKey(_ARRANQUES_M)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_ARRANQUES_M);
            // Código de la medida para valor mensual
            lCodMedidaMes = (Long)vMedida.get(0);
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);

            if((htValMed.containsKey(lCodMedidaMes)) &&
               ((Double)htValMed.get(lCodMedidaMes)) != null)
                dHorasMes = (Double)htValMed.get(lCodMedidaMes);
        }

        if(htCodMed.containsKey(_ARRANQUES_A)) {
            // Datos de la medida
            vMedida = (Vector)htCodMed.get(_ARRANQUES_A);
            // Código de la medida para valor anual
            lCodMedidaAnio = (Long)vMedida.get(0);
            // Descripción medida
            sDesMedida = (String)vMedida.get(1);
            // Unidad
            sUnidad = (String)vMedida.get(2);

            if((htValMed.containsKey(lCodMedidaAnio)) &&
               ((Double)htValMed.get(lCodMedidaAnio)) != null)
                dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);
        }

        // Grupo
        refDatos.setCodGrupo(sCodGrupo);
        // Descripción grupo
        refDatos.setDesGrupo(sDescGrupo);
        // Descripción medida
        refDatos.setDesMedida(sDesMedida);
        // Medida
        refDatos.setMedida(_ARRANQUES_D.substring(0, _ARRANQUES_D.length()-2));
        // Unidad
        refDatos.setUnidad(sUnidad);
        // Diario
        refDatos.setValorDiario(roundOneDecimal(dHorasDia));
        // Mensual
        refDatos.setValorMensual(roundOneDecimal(dHorasMes));
        // Anual
        refDatos.setValorAnual(roundOneDecimal(dHorasAnio));

        /** Se guarda el código de las medidas para posteriores operaciones */
        // Código de la medida para valor diario
        refDatos.setCodMedidaDia(String.valueOf(lCodMedidaDia));
        // Código de la medida para valor mensual
        refDatos.setCodMedidaMes(String.valueOf(lCodMedidaMes));
        // Código de la medida para valor anual
        refDatos.setCodMedidaAnio(String.valueOf(lCodMedidaAnio));

        // Agregamos al vector
        vDatos.add(refDatos);
    }
    
    // 🡺 @general Calcula los arranques factorizados del grupo en turbina de gas.
    private void arranquesFactorizados(String sCodGrupo, String sDescGrupo, Hashtable htCodMed,
                                       Hashtable htValMed, List vDatos)
    {
        // Atributos                                             
        List vMedida = null;
        Long lCodMedidaDia = null;
        Long lCodMedidaMes = null;
        Long lCodMedidaAnio = null;        
        String sDesMedida = "";        
        String sUnidad = "";        
        
        Double dHorasDia = new Double(0.0);
        Double dHorasMes = new Double(0.0);
        Double dHorasAnio = new Double(0.0);
        CenOpePaDiCCDatosHorasOperacion refDatos = 
                                        new CenOpePaDiCCDatosHorasOperacion();    
        
        // As with the equivalent hours, no row is added unless the daily factorised start measure
        // is present.
        if( htCodMed.containsKey(_ARR_F_TG_D)) {
            // Número de Arranques factorizados de la medida en Turbina Gas            
            if(htCodMed.containsKey(_ARR_F_TG_D)) {
                // Datos de la medida
                vMedida = (Vector)htCodMed.get(_ARR_F_TG_D);
                // Código de la medida para valor diario
                lCodMedidaDia = (Long)vMedida.get(0);        
                // Descripción medida
                sDesMedida = (String)vMedida.get(1);
                // Unidad
                sUnidad = (String)vMedida.get(2);            
    
                if((htValMed.containsKey(lCodMedidaDia)) && 
                   ((Double)htValMed.get(lCodMedidaDia)) != null) {
                    dHorasDia = (Double)htValMed.get(lCodMedidaDia);
                }
            } 
        
            if(htCodMed.containsKey(_ARR_F_TG_M)) {
                // Datos de la medida
                vMedida = (Vector)htCodMed.get(_ARR_F_TG_M);
                // Código de la medida para valor mensual
                lCodMedidaMes = (Long)vMedida.get(0);        
                // Descripción medida
                sDesMedida = (String)vMedida.get(1);
                // Unidad
                sUnidad = (String)vMedida.get(2);            

                if((htValMed.containsKey(lCodMedidaMes)) && 
                   ((Double)htValMed.get(lCodMedidaMes)) != null) {
                    dHorasMes = (Double)htValMed.get(lCodMedidaMes);
                }
            } 
            
            if(htCodMed.containsKey(_ARR_F_TG_A)) {
                // Datos de la medida
                vMedida = (Vector)htCodMed.get(_ARR_F_TG_A);                    
                // Código de la medida para valor anual
                lCodMedidaAnio = (Long)vMedida.get(0);        
                // Descripción medida
                sDesMedida = (String)vMedida.get(1);
                // Unidad
                sUnidad = (String)vMedida.get(2);            

                if((htValMed.containsKey(lCodMedidaAnio)) && 
                   ((Double)htValMed.get(lCodMedidaAnio)) != null) {
                    dHorasAnio = (Double)htValMed.get(lCodMedidaAnio);
                }
            }
        
            // Conjunto de datos
            // Grupo
            refDatos.setCodGrupo(sCodGrupo); 
            // Descripción grupo
            refDatos.setDesGrupo(sDescGrupo);        
            // Descripción medida
            refDatos.setDesMedida(sDesMedida);
            // Medida 
            refDatos.setMedida(_ARR_F_TG_A.substring(0, _ARR_F_TG_A.length()-2));          
            // Unidad
            refDatos.setUnidad(sUnidad);
            // Diario
            refDatos.setValorDiario(roundOneDecimal(dHorasDia));
            // Mensual
            refDatos.setValorMensual(roundOneDecimal(dHorasMes));
            // Anual
            refDatos.setValorAnual(roundOneDecimal(dHorasAnio));

            /** Se guarda el código de las medidas para posteriores operaciones */
            // Código de la medida para valor diario
            refDatos.setCodMedidaDia(String.valueOf(lCodMedidaDia));
            // Código de la medida para valor mensual
            refDatos.setCodMedidaMes(String.valueOf(lCodMedidaMes));
            // Código de la medida para valor anual
            refDatos.setCodMedidaAnio(String.valueOf(lCodMedidaAnio));
            
            vDatos.add(refDatos);    
        }
    }
    
    // 🡺 @general Obtiene las horas de operación para días, meses y años.
    private static Vector obtenerHorasPeriodo(Timestamp tsFecHorRef)
    {
        double dHorasDay = 0.0;
        double dHorasMonth = 0.0;
        double dHorasYear = 0.0;

        String sFecHorAux = ""; 

        Timestamp tsFecHorDayIni = null;
        Timestamp tsFecHorMonthIni = null;
        Timestamp tsFecHorYearIni = null;
        Timestamp tsFecHorFin = null;
        
        SimpleDateFormat _DayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat _MonthFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat _YearFormat = new SimpleDateFormat("yyyy");
        
        List vHoras = new Vector<>(_TAM_INICIAL);        
        
        Calendar cal = Calendar.getInstance();
        
        // La fecha final es el día de referencia a las 00:00 h y
        // se le suma al objeto Calendar un día
        sFecHorAux = _DayFormat.format(tsFecHorRef);
        // Inicio para la fecha día
        tsFecHorDayIni  = Timestamp.valueOf(sFecHorAux + " 00:00:00.0"); 
        // Fin para las fechas día, mes y año
        tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0"); 
        // El objeto Calendar toma el valor de la fecha final
        cal.setTime(new Date(tsFecHorFin.getTime()));
        // Se suma un día
        cal.add(Calendar.DATE, 1);                        
        // Se obtiene se tipo Timestamp
        tsFecHorFin = new Timestamp((cal.getTime()).getTime()); 
        
        // Para obtener la mensual tomamos del año-mes referencial(el que viene por
        // request) y el día seria el 1
        sFecHorAux = _MonthFormat.format(tsFecHorRef);
        // Inicio para la fecha mensual
        tsFecHorMonthIni = Timestamp.valueOf(sFecHorAux + "-01 00:00:00.0"); 
        
        // Para obtener la anual tomamos de la fecha referencial el año.
        sFecHorAux = _YearFormat.format(tsFecHorRef);
        // Inicio para la fecha anual
        tsFecHorYearIni = Timestamp.valueOf(sFecHorAux + "-01-01 00:00:00.0"); 
        
        // La diferencia entre fecha final e inicial nos da la duración en milisegundos,
        // que se pasa a horas
        dHorasDay = (tsFecHorFin.getTime() - tsFecHorDayIni.getTime())/(1000.0*60.0*60.0); 
        dHorasMonth = (tsFecHorFin.getTime() - tsFecHorMonthIni.getTime())/(1000.0*60.0*60.0); 
        dHorasYear = (tsFecHorFin.getTime() - tsFecHorYearIni.getTime())/(1000.0*60.0*60.0);                 
        
        // Se guardan los valores en un vector
        vHoras.add(new Double(dHorasDay));
        vHoras.add(new Double(dHorasMonth));
        vHoras.add(new Double(dHorasYear));

        // Devuelve el vector array
        return (Vector) vHoras;
    }

    // 🡺 @general Procedemos obtener los codigos y parametros de un grupo de unidades de generacion especifico.
    private void obtenerCodParamMedidas(CenOpeRqHeaderData header, String sCodCentral, 
                                        String sCodGrupo, String sCodPeriod, 
                                        Timestamp tsFecHorRef, Hashtable htCodMedidas, 
                                        long lIntervalos, List lstMeasuresRequest)
    throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, 
           GcqsQuerySystemException{
        // Atributos
        int intSize = 0;
        long lCodMed = 0;
        List vecListCodMed = new Vector<>(_TAM_INICIAL);
        // Data
        CenBdiMeasureReadingsRequestData data = null;                                
        
        // Se obtienen los códigos y parámetros de las medidas del grupo
        CenOpePaDiCCHelper.findCodParamMedidas(header, "7", sCodCentral,sCodGrupo,
                                               sCodPeriod, (Vector)vecListCodMed,
                                               htCodMedidas);
                    
        // Recorremos y obtenemos datos de las medidas y fechas.
        intSize = vecListCodMed.size();
        // One BDI request is built per measure code, in the order findCodParamMedidas returned
        // them.
        for(int i=0; i< intSize; i++) {
            lCodMed = ((Long)vecListCodMed.get(i)).longValue();
            // Para el set de datos de medidas de back
            data = new CenBdiMeasureReadingsRequestData();                        
            // En el vector se guardan las data obtenidas
            preparaMedidasALeer(data, lCodMed, tsFecHorRef, lIntervalos,
                                (ArrayList) lstMeasuresRequest); 
        }
    }

    // 🡺 @general Prepara el vector que contiene las medidas que se deben consultar a BDI.
    private static void preparaMedidasALeer(CenBdiMeasureReadingsRequestData data, 
                                            long lCodMed, Timestamp tsFecHorRef,
                                            long lIntervalos, List lstMeasuresRequest) {
        // Se limpian todos los campos antes de su uso
        data.initAll();
        // Se setean los datos necesarios.
        // Codigo medida
        data.setMeasureCode(lCodMed);
        // Fecha de inicio
        data.setIniDate(tsFecHorRef);        
        // Número de periodos
        data.setNumPeriod(lIntervalos);
        
        // Se agrega el bean al vector.
        lstMeasuresRequest.add(data);        
    }

    // 🡺 @general Trata las medidas obtenidas de BDI y guarda los datos del grupo.
    private void tratarMedidasObtenidas(CenOpeRqHeaderData header, List alMedidas, 
                                        String sCodGrupo, Hashtable htGrupos, Hashtable htCodMed, 
                                        Hashtable htCodMedNoBDM, List vDatos, 
                                        Timestamp tsFecHorRef)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, 
           MissingMandatoryFieldException, SQLException, BusinessRuleException,
           GcqsQuerySystemException, GcgcCorruptedRegisterException {
        // Atributos
        long lCodMed = 0;
        int intSize = 0;
        Double dValMed = null;        

        Hashtable htValMed = new Hashtable<>(_TAM_INICIAL);

        // Para guardar los resultados de las medidas obtenidos de la llamada a BDI
        // Recorremos y obtenemos datos de las medidas y fechas.
        intSize = alMedidas.size();
        // Se guardan resultados de medidas obtenidas
        for(int i=0; i < intSize;i++) {
            // Datos medida
            CenBdiMeasureReadingsValuesData values = 
                (CenBdiMeasureReadingsValuesData) alMedidas.get(i);
            // Código de la medida
            lCodMed = values.getMeasureCode();
            // Valor de la medida
            if(values.getValue() != 0.0) 
                dValMed = new Double(values.getValue());
            else
                dValMed = new Double(0);
         
            // Se guarda en el Hashtable contenedor.
            htValMed.put(new Long(lCodMed),dValMed);                        
        }
          
        // Guardamos en el vector los datos de las medidas              
        guardarDatos(header, vDatos, sCodGrupo, htGrupos, htCodMed, htCodMedNoBDM, 
                     htValMed, tsFecHorRef);        
    }
 
    // 🡺 @general Realiza el redondeo a un decimal.
    public static double roundOneDecimal(double dValor) {
        double dResultado = 0.0;        
        
        Double refValor = new Double(dValor);
        
        if(!(refValor.isInfinite() || refValor.isNaN())) {
            dResultado = new BigDecimal(dValor). setScale(1,BigDecimal.ROUND_HALF_UP). doubleValue();
        }
        
        return dResultado;
    }
        
    /* Variables a usar en clase */        
    private final String _HORAS_OPERACION = "7";
    /**
     * Each key ends in a two-character period suffix (_D, _M, _A). The row methods strip it with
     * length()-2 to get the base measure name.
     */
    private final String _HO_TV_D = "HO_TV_D";  // Horas Operación T.V. (Día)
    private final String _HO_TV_M = "HO_TV_M";  // Horas Operación T.V. (Mes)
    private final String _HO_TV_A = "HO_TV_A";  // Horas Operación T.V. (Año)    
    private final String _HO_TG_D = "HO_TG_D";  // Horas Operación T.G. (Día)
    private final String _HO_TG_M = "HO_TG_M";  // Horas Operación T.G. (Mes)
    private final String _HO_TG_A = "HO_TG_A";  // Horas Operación T.G. (Año)

    private final String _HOE_TG_D = "HOE_TG_D"; // Horas Equiv. T.G. (Día)
    private final String _HOE_TG_M = "HOE_TG_M"; // Horas Equiv. T.G. (Mes)
    private final String _HOE_TG_A = "HOE_TG_A"; // Horas Equiv. T.G. (Año)
    
    private final String _ARR_TG_D = "ARR_TG_D"; // Arranques T.G. (Día)  
    private final String _ARR_TG_M = "ARR_TG_M"; // Arranques T.G. (Mes)  
    private final String _ARR_TG_A = "ARR_TG_A"; // Arranques T.G. (Año)

    /**
     * Unlike the suffixed keys, these two names are used whole as the row's measure name.
     */
    private final String _HO_UTILIZA = "HO_UTILIZA"; // Horas Utiliza
    private final String _HO_CARGA ="HO_CARGA"; // Horas Carga
    
    private final String _ARRANQUES_D = "ARRANQUES_D"; // Arranques Sabón (Día)
    private final String _ARRANQUES_M = "ARRANQUES_M"; // Arranques Sabón (Mes)
    private final String _ARRANQUES_A = "ARRANQUES_A"; // Arranques Sabón (Año)
    
    private final String _ARR_F_TG_D = "ARR_F_TG_D"; // Arranques Factor T.G. (Día)
    private final String _ARR_F_TG_M = "ARR_F_TG_M"; // Arranques Factor T.G. (Mes)   
    private final String _ARR_F_TG_A = "ARR_F_TG_A"; // Arranques Factor T.G. (Año)
    
    private final String _HO_RED_TG_D = "HO_RED_TG_D"; // Horas Red T.G. (Día)
    private final String _HO_RED_TG_M = "HO_RED_TG_M"; // Horas Red T.G. (Mes)
    private final String _HO_RED_TG_A = "HO_RED_TG_A"; // Horas Red T.G. (Año)    

    // Para los errores
    private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
    private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";               
    
    /**
     * Static because the static method obtenerHorasPeriodo also uses it.
     */
    private static final int _TAM_INICIAL = 10;
    
    // Para las claves a usar en las estructuras Hash para los datos de entrada
    // Código del grupo
    private final String _COD_GRUPO = "COD_GRUPO";
    // Descripción del grupo
    private final String _DES_GRUPO = "DES_GRUPO";
    // Energía Neta del día
    private final String _E_NETA_DAY = "E_NETA_DAY";
    // Energía Neta del mes
    private final String _E_NETA_MONTH= "E_NETA_MONTH";
    // Energía Neta del año
    private final String _E_NETA_YEAR = "E_NETA_YEAR";    
    // Potencia Acreditada
    private final String _POT_ACREDITADA = "POT_ACREDITADA";
    
    // Para guardar las horas de operación en turbina de gas
    private double _dHorasTGDay = 0.0;
    private double _dHorasTGMonth = 0.0;
    private double _dHorasTGYear = 0.0;
    
    // Para guardar las horas de operación en turbina de gas en red
    private double _dHorasRedTGDay = 0.0;
    private double _dHorasRedTGMonth = 0.0;
    private double _dHorasRedTGYear = 0.0;    
    
    // para guardar el código de la central seleccionada
    private String _sCodCentral = "";
}
