package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class CenOpeEnvioDIVHelper
{

    private static Log _logInstance = Log.getInstance();

    /** las traducciones/mensajes en propiedades Operacion*/
    private static final String _SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";

    /** las traducciones/mensajes en propiedades BDI */
    private static final String _SZ_BDI_PROPERTIES_BUNDLE = "ocen.bdi.bundle.properties";

    /** para los ficheros de propiedades, de donde cuelgan las traducciones/mensajes */
    private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";

    private static final char _CHAR_POINT = '.';

    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
    private static final String _CTE_LANGUAGE_CODE = "language_code";
    private static final String _CTE_COUNTRY_CODE = "country_code";
    private static final String _CTE_USER_ID = "user_id";
    private static final String _CTE_PROFILE = "profile_id";

    private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG.properties";

    /** tamaño inicial del vector resultado */
    private static final int _TAM_INICIAL = 5;

    private static Connection _conn = null;

    private static List _listaResultados = null;


/**
 * Fills the component with lines for the period from the measures behind strIndicador. It adds one
 * line per detail UP and per parent UP that is flagged for sending, plus the UP and company
 * totals. It returns true only when at least one reading matched the period date and lines were
 * added.
 */
public static boolean setMesurementsToComponent(
                                             CenRqHeaderData headerOPE,
                                             CenRqHeaderData headerBDI,
                                             String strIdEmpresa,
                                             String strIndicador,
                                             String strIdUpEmpresa,
                                             String strIdUp,
                                             String strIdConcepto,
                                             String idUnidad,
                                             Timestamp tsFechaPeriodo,
                                             Timestamp tsFechaActual,
                                             ComponenteContable DESFtpContComponente,
                                             ObjectFactory DESFtpContFactory                                             
                                             ) throws CenBusinessRuleException, BusinessRuleException, ParseException, JAXBException
{

    String strPeriod = null;
        String strFechaValor = null;
        String strValor = null;
    String strValorTotal = null;
    double dValue = 0;
    double dValueTotal = 0;
    boolean booValueNotNull = false;
    
    CenBdiMeasureReadingsRequestData data = null;
    List lstMeasures = new ArrayList(_TAM_INICIAL);
    List lMeasurements = null;
    CenBdiMeasureReadingsValuesData values = null;
    
    CenopeIntDdOpe pData = null;
    
    Date dtFechaValor = null;

    //set unidad 
    DESFtpContComponente.setUnidadDiv(idUnidad);
        
    // codigo de medida -> UP de detalle / UP de detalle padre
    Hashtable htCodMedidaIdUpDet = new Hashtable();
    Hashtable htCodMedidaIdUpDetFather = new Hashtable();
    String strIdUpDet = null;
    String strIdUpDetFather = null;
    Linea linea = null;
    boolean bSendData = false;
    Hashtable hIdUpDetValue = new Hashtable();
    Hashtable hIdUpDetFatherValue = new Hashtable();
    double dValueIdUpDet = 0;
    double dValueIdUpDetFather = 0;
    // Units "hora" and "%" carry an empty magnitude; every other unit uses "M".
    String idMagnitud = "M";
    if (idUnidad.equals("hora") || idUnidad.equals("%"))
        idMagnitud = "";
    try
    {
        // The end of the reading window passed to getMeasureData is derived from the period start.
        Timestamp tsFechaFin = com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFechaPeriodo, 0, 0, 1, 0, 0, -1);
        List list = getIndicadorValues(strIndicador, headerOPE);
        int SIZE = list.size();

        String strIdSecElem = null;
        String strIdSecInv = null;
        Vector vUbicacion = null;
        Vector vMedidas = null;
        
        List lstIdUp = new ArrayList();
        List lstIdUpFather = new ArrayList();
        
        Vector vIntDDOpe = null;
        
        for (int i = 0; i < SIZE; i++)
        {
            pData = (CenopeIntDdOpe) list.get(i);

            // Only indicator rows with a non-null, positive Valor are used, and that Valor is the
            // measure code.
            if (!pData.isNullValor() && pData.getValor() > 0)
            {
                long lCodMedida = pData.getValor();
                vMedidas = CenbdmMedidas.search(headerOPE.getConn(),"COD_MEDIDA = " + lCodMedida, null);
            
                if(vMedidas != null && vMedidas.size() > 0){
                    vUbicacion = CenbdmUbicacion.search(headerOPE.getConn(), "ID_UBICACION = " + ((CenbdmMedidas)vMedidas.get(0)).getIdUbicacion(), null);
                
                    if(vUbicacion != null && vUbicacion.size() > 0) {
                        strIdSecElem = ((CenbdmUbicacion)vUbicacion.get(0)).getCodUbicacion();
                        // The location code must parse as a long. Otherwise NumberFormatException
                        // propagates, because only SQLException is caught below.
                        strIdSecInv = String.valueOf(CenbdeElementos.read(headerOPE.getConn(),new Long(strIdSecElem).longValue()).getIdSecuencialInventario());
                    }
                    else {
                        strIdSecInv = null;
                    }
                }
                else {
                    strIdSecInv = null;
                }
                
                // Reset per measure so a UP from the previous iteration is not mapped to this
                // code.
                strIdUpDet = null;
                strIdUpDetFather = null;
                
                if(strIdSecInv != null){
                    
                    // Only the first row, ordered by INDICADOR, supplies the detail UP and its
                    // parent.
                    vIntDDOpe = CenopeIntDdOpe.search(headerOPE.getConn(), "VALOR = " + "'"+ strIdSecInv + "'", "INDICADOR");

                    if(vIntDDOpe != null && vIntDDOpe.size() > 0) {
                        strIdUpDet = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDet();
                        strIdUpDetFather = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDetPadre();
                      // A UP is listed for sending only when its send flag is set. The maps below
                      // record the UP regardless, so accumulation later needs both the map entry
                      // and list membership. The contains check keeps each UP once.
                      if(((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDet() && strIdUpDet != null && !strIdUpDet.equals("") && !lstIdUp.contains(strIdUpDet))
                          lstIdUp.add(strIdUpDet);
                      if(((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDetPadre() && strIdUpDetFather != null && !strIdUpDetFather.equals("") && !lstIdUpFather.contains(strIdUpDetFather))
                          lstIdUpFather.add(strIdUpDetFather);
                    }                    
                }                
                if(strIdUpDet != null && !strIdUpDet.equals(""))
                    htCodMedidaIdUpDet.put(new Long(lCodMedida), strIdUpDet);
                
                if(strIdUpDetFather != null && !strIdUpDetFather.equals(""))
                    htCodMedidaIdUpDetFather.put(new Long(lCodMedida), strIdUpDetFather);                
                
                // Every positive measure code is requested, even without a detail UP. So dValue
                // holds all matching readings, while the detail maps hold only the codes whose UP
                // passed the send flags.
                data = getMeasureData(lCodMedida, tsFechaPeriodo, tsFechaFin, headerOPE);
                lstMeasures.add(data);
            }
        }

        int MEASURES_SIZE = lstMeasures.size();

        if (MEASURES_SIZE > 0)
        {
            // The cast holds because lstMeasures is always created as an ArrayList.
            lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList) lstMeasures);
            int MEASUREMENTS_SIZE = lMeasurements.size();
            for (int j = 0; j < MEASUREMENTS_SIZE; j++)
            {
                values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);

                // Only readings that are not null and whose date equals tsFechaPeriodo exactly are
                // summed. Readings at any other date in the window are ignored, and if none match,
                // no line is added.
                if (!values.getValueIsNull() && values.getMeasureDate().equals(tsFechaPeriodo))
                {
                    booValueNotNull = true;
                    dValue += values.getValue();
                    
                    // acumula el valor por UP de detalle
                    strIdUpDet = (String)htCodMedidaIdUpDet.get(new Long(values.getMeasureCode()));
                    if(strIdUpDet != null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet)){
                        
                        dValueIdUpDet = 0;
                        
                        // Removing then putting replaces the running sum for this UP. For example,
                        // 3.0 already stored plus a reading of 2.5 leaves 5.5.
                        if(hIdUpDetValue.containsKey(strIdUpDet)){
                            dValueIdUpDet = ((Double)hIdUpDetValue.get(strIdUpDet)).doubleValue();
                            hIdUpDetValue.remove(strIdUpDet);
                        }
                        hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet + values.getValue()));
                    }

                    strIdUpDetFather = (String)htCodMedidaIdUpDetFather.get(new Long(values.getMeasureCode()));
                    if(strIdUpDetFather != null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)){
                        
                        dValueIdUpDetFather = 0;
                        if(hIdUpDetFatherValue.containsKey(strIdUpDetFather)){
                            dValueIdUpDetFather = ((Double)hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();
                            hIdUpDetFatherValue.remove(strIdUpDetFather);
                        }
                        hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather + values.getValue()));
                    }                    
                }
            }
        }
    }
    catch (SQLException e)
        {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(headerBDI.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);

        }

        String[] idIndicador = {"IM"};

        if(booValueNotNull)
        {
                // The period is written as year and month only. The value date is cut to the day
                // by formatting and parsing, so any time of day becomes midnight.
                SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
                strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);
                
                fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
                strFechaValor = fmtTimestampFormat.format(tsFechaActual);
                dtFechaValor = new Date(fmtTimestampFormat.parse(strFechaValor).getTime());

            // Hashtable enumeration order is unspecified, so detail lines may be added in any
            // order.
            Enumeration keysIdUpDet = hIdUpDetValue.keys();
            while (keysIdUpDet.hasMoreElements()) {
              strIdUpDet = (String)keysIdUpDet.nextElement();
              dValueIdUpDet = ((Double)hIdUpDetValue.get(strIdUpDet)).doubleValue();

                addLineComponent(headerOPE, DESFtpContComponente, DESFtpContFactory, dValueIdUpDet, strPeriod, strIdUpDet, strIdEmpresa, "", strIdConcepto, idIndicador, "OPE", idUnidad, idMagnitud, "1", dtFechaValor);                                        
            }

            Enumeration keysIdUpDetFather = hIdUpDetFatherValue.keys();
            while (keysIdUpDetFather.hasMoreElements()) {
              strIdUpDetFather = (String)keysIdUpDetFather.nextElement();
              dValueIdUpDetFather = ((Double)hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();

             addLineComponent(headerOPE, DESFtpContComponente, DESFtpContFactory, dValueIdUpDetFather, strPeriod, strIdUpDetFather, strIdEmpresa, "", strIdConcepto, idIndicador, "OPE", idUnidad, idMagnitud, "1", dtFechaValor);                                        
             }            

            // UP
            strValor = getFormatValue(dValue, headerOPE);
            // The decimal point is written as a comma, so 12.5 becomes 12,5.
            strValor = strValor.replace('.', ',');
            // dValueTotal starts at 0 and is added to once, so it always equals dValue here.
            dValueTotal += dValue;

            // envio componente
            bSendData = true;
            
            // Two lines with the same summed value are added, one for strIdUp and one for
            // strIdUpEmpresa. They follow the per-detail and per-parent lines already added.
            linea = DESFtpContFactory.createLinea();
            linea.setIdPeriodo(strPeriod);
            linea.setIdUP(strIdUp);
            linea.setIdEmpresa(strIdEmpresa);
            linea.setIdMoneda("");
            linea.setIdConcepto(strIdConcepto);
            linea.setIdIndicador("IM");
            linea.setIdInforme("OPE");
            linea.setIdUnidad(idUnidad);
            linea.setIdMagnitud(idMagnitud);
            linea.setValor(strValor);
            linea.setAgnoEstructura("1");
            linea.setFechaValor(dtFechaValor);
            DESFtpContComponente.getLinea().add(linea); 
           
            linea = DESFtpContFactory.createLinea();
            linea.setIdPeriodo(strPeriod);
            linea.setIdUP(strIdUpEmpresa);
            linea.setIdEmpresa(strIdEmpresa);
            linea.setIdMoneda("");
            linea.setIdConcepto(strIdConcepto);
            linea.setIdIndicador("IM");
            linea.setIdInforme("OPE");
            linea.setIdUnidad(idUnidad);
            linea.setIdMagnitud(idMagnitud);
            linea.setValor(strValor);
            linea.setAgnoEstructura("1");
            linea.setFechaValor(dtFechaValor);
            DESFtpContComponente.getLinea().add(linea); 
        }
    
    // The component total is set even when nothing matched. It is then the formatted zero and the
    // method returns false.
    strValorTotal = getFormatValue(dValueTotal, headerOPE);
    strValorTotal = strValorTotal.replace('.', ',');
    
    DESFtpContComponente.setImpTotalCont(strValorTotal);

        return bSendData;
    }
}
