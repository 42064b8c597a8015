package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.ocen.operacion.domain.CenOpeIndices;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeIndicesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.operacion.servlets.CenOpeIndicesResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class CenOpeEnvioDIVHelper {

    /**
     * M\u00e9todo privado, que recibe como un par\u00e1metro el array de indicadores y calcula
     * el valor de dichos indicadores para la unidad de producci\u00f3n que recibe como
     * par\u00e1metro y retorna true si existe algun valor para dichos indicadores y false
     * en caso contrario.
     *
     * @param header
     * @param String [] idIndicador, Double doubleIndIndisp, Double doublePosIndisp,
     *                  Vector vInfoIndisd, String strIdEmpresa, String strIdConcepto,
     *                  String strPeriod, String strIdUp, Date dtFechaValor,
     *                  String strIdInforme, Instancia del Objeto y n Instancia del Objeto Factory
     * @param ComponenteContable
     * @param ObjectFactory
     * @return boolean
     * @throws JAXBException
     */
    private static boolean commonIndicatorsIdUp(CenRqHeaderData header, String[] idIndicador, Double doubleIndIndisp, Double doublePosIndisp, Vector vInfoIndisd, String strIdEmpresa, String strIdConcepto, String strPeriod,
                                                String strIdUp, Date dtFechaValor, String strIdInforme, ComponenteContable DESFtpContComponente, ObjectFactory DESFtpContFactory)
            throws javax.xml.bind.JAXBException {

        Linea linea = null;
        boolean bSendData = false;

        // Si existe informaci\u00f3n para el period y ufg en cuesti\u00f3n, entonces generamos elementos linea y los a\u00f1adimos a la collection el componente sapWeb
        if (doubleIndIndisp != null && doublePosIndisp != null && doublePosIndisp.doubleValue() != 0.0) {
            // Calculamos el valor de los indisponibilidades (y los formateamos para que sean acordes a la decimalFormat correspondiente)
            double value = 100 - (doubleIndIndisp.doubleValue() / doublePosIndisp.doubleValue()) * 100;
            String strValor = "";
            // Se formatea el valor del indicador.
            strValor = getFormatValue(value, header);
            // Sustituimos el car\u00e1cter de punto por el car\u00e1cter de coma.
            strValor = strValor.replace('.', ',');
            bSendData = true;

            // A\u00f1adimos el elemento linea al componente sapWeb para cada uno de los id de indicador de indisponibilidades
            Double doubleIndIndispTotal = (Double) vInfoIndisd.get(0);
            Double doublePosIndispTotal = (Double) vInfoIndisd.get(1);
            for (int iIdIndicador = 0; iIdIndicador < idIndicador.length; iIdIndicador++) {
                // Hacemos la suma total del valor de los indisponibilidades para posterios c\u00e1lculos
                doubleIndIndispTotal = new Double(doubleIndIndispTotal.doubleValue() + doubleIndIndisp.doubleValue());
                doublePosIndispTotal = new Double(doublePosIndispTotal.doubleValue() + doublePosIndisp.doubleValue());

                linea = DESFtpContFactory.createLinea();
                linea.setIdPeriodo(strPeriod);
                linea.setIdUP(strIdUp);
                linea.setIdEmpresa(strIdEmpresa);
                linea.setIdMoneda("");
                linea.setIdConcepto(strIdConcepto);
                linea.setIdIndicador(idIndicador[iIdIndicador]);
                linea.setIdInforme(strIdInforme);
                linea.setIdUnidad("%");
                linea.setIdMagnitud("");
                linea.setValor(strValor);
                linea.setAgnoEstructura("1");
                linea.setFechaValor(dtFechaValor);

                DESFtpContComponente.getLinea().add(linea);
            }

            vInfoIndisd.set(0, doubleIndIndispTotal);
            vInfoIndisd.set(1, doublePosIndispTotal);
        }

        return bSendData;
    } /* fin de commonIndicatorsIdUp */

    /**
     * Metodo que retorna el valor de la indisponibilidad para una UFG para un periodo que recibe
     * como parametro.
     *
     * @param header                   Datos de cabecera
     * @param strIdSecInv              Identificador de la inversion de la UFG
     * @param strFirstDayPeriodo       Primer dia del periodo en cuestion.
     * @param strLastDayPeriodo        Ultimo dia del periodo en cuestion.
     * @param modoAgrupacion           Modo por el cual se calculara el indicador (Lecturas o Estructura).
     * @param strIdSecuencialElementos Identificador del nodo de la UFG
     * @param htCarac                  Elemento hast table que recibimos como parametro y contiene los siguientes datos:
     *                                 NOM_FUNCIONAL, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO,
     *                                 VALOR_CARACTERISTICA, FECHA_PUESTA_EN_MARCHA
     * @return Vector con la energia indisponible y la energia posible
     * @throws CenBusinessRuleException
     */
    public static Vector getEneIndisp(CenRqHeaderData header, String strIdSecInv, String strFirstDayPeriodo, String strLastDayPeriodo,
                                      long modoAgrupacion, String strIdSecuencialElementos, Hashtable htCarac) throws CenBusinessRuleException {
        return getEneIndisp(header, strIdSecInv, strFirstDayPeriodo, strLastDayPeriodo, modoAgrupacion, strIdSecuencialElementos,
                htCarac, null);
    } /* fin de getEneIndisp */

    /**
     * Metodo que retorna el valor de la indisponibilidad para una UFG para un periodo que recibe
     * como parametro.
     *
     * @param header                   Datos de cabecera
     * @param strIdSecInv              Identificador de la inversion de la UFG
     * @param strFirstDayPeriodo       Primer dia del periodo en cuestion.
     * @param strLastDayPeriodo        Ultimo dia del periodo en cuestion.
     * @param modoAgrupacion           Modo por el cual se calculara el indicador (Lecturas o Estructura).
     * @param strIdSecuencialElementos Identificador del nodo de la UFG
     * @param htCarac                  Elemento hast table que recibimos como parametro y contiene los siguientes datos:
     *                                 NOM_FUNCIONAL, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO,
     *                                 VALOR_CARACTERISTICA, FECHA_PUESTA_EN_MARCHA
     * @param CodIndEnergias           Indicador de las energias a calcular
     * @return Vector con la energia indisponible y la energia posible
     * @throws CenBusinessRuleException
     */
    public static Vector getEneIndisp(CenRqHeaderData header, String strIdSecInv, String strFirstDayPeriodo, String strLastDayPeriodo,
                                      long modoAgrupacion, String strIdSecuencialElementos, Hashtable htCarac, String CodIndEnergias) throws CenBusinessRuleException {
        Vector vEnergias = null;

        try {

            if (htCarac != null) {
                boolean calcularDEGE = false;
                boolean calcularINGE = false;
                boolean calcularINDISP = false;
                String cod_ind_energia_indisp = null;
                String cod_ind_energia_posib = null;

                boolean bAnalize = true;

                if (CodIndEnergias == null) {

                    // Comprobamos la energias_proceso
                    CodIndEnergias = "1";
                    vEnergias = CenopeIntDdOpe.search(header.getConn(), "VALOR = " + strIdSecInv
                            + " AND VALOR_PADRE IS NOT NULL AND UPPER(INDICADOR) NOT LIKE '%EOH%'"
                            , null);
                    if (vEnergias.size() > 0) {
                        CenopeIntDdOpe cenOpeIntDdOpe = (CenopeIntDdOpe) vEnergias.get(0);
                        if (!cenOpeIntDdOpe.isNullCodIndEnergias()) {
                            CodIndEnergias = cenOpeIntDdOpe.getCodIndEnergias();
                        }
                    }
                } /* fin de if */

                if (CodIndEnergias.equals("-1")) {
                    bAnalize = false;
                } else if (CodIndEnergias.equals("1")) {
                    calcularINDISP = true;
                    cod_ind_energia_indisp = "energia_indisponible_indisponibilidad";
                    cod_ind_energia_posib = "energia_posible_indisponibilidad";
                } else if (CodIndEnergias.equals("2")) {
                    calcularINGE = true;
                    cod_ind_energia_indisp = "energia_indisponible_incidencia";
                    cod_ind_energia_posib = "energia_posible_incidencia";
                } else if (CodIndEnergias.equals("3")) {
                    calcularDEGE = true;
                    cod_ind_energia_indisp = "energia_indisponible_descargo";
                    cod_ind_energia_posib = "energia_posible_descargo";
                }


                // Si hay que analizar las energias calculamos las indisponibilidades
                Double dValueEneIndIndisp = null;
                Double dValueEnePosIndisp = null;
                if (bAnalize) {
                    // Obtenemos la hastable de los agrupamientos que necesita el indicador:
                    Hashtable htAgrupacion = new Hashtable();
                    htAgrupacion.put("CodNodo", strIdSecuencialElementos);
                    htAgrupacion.put("NomFuncional", htCarac.get("NOM_FUNCIONAL"));
                    htAgrupacion.put("TipoNodo", htCarac.get("COD_TIPO_ELEMENTO"));
                    htAgrupacion.put("CodFuncional", htCarac.get("COD_FUNCIONAL"));
                    htAgrupacion.put("CodFuncionalPadre", htCarac.get("COD_FUNCIONAL_PADRE"));
                    htAgrupacion.put("ValorCaracteristica", htCarac.get("VALOR_CARACTERISTICA"));
                    htAgrupacion.put("FechaPuestaEnMarcha", htCarac.get("FECHA_PUESTA_EN_MARCHA"));
                    htAgrupacion.put("UfgGrupo", "");
                    htAgrupacion.put("IndTodasNodo", "0");
                    htAgrupacion.put("IndSelecNodo", "0");
                    htAgrupacion.put("IndGrupo", "1");
                    Vector vAgrupacion = new Vector();
                    vAgrupacion.add(htAgrupacion);

                    // Obtenemos el indicador para el periodo y ufg en cuesti\u00f3n.
                    CenOpeIndices indices = new CenOpeIndices();
                    CenOpeIndicesData indicesData = new CenOpeIndicesData(strFirstDayPeriodo, strLastDayPeriodo, 0L, modoAgrupacion, 0L, 0L, vAgrupacion);
                    CenOpeIndicesResultDOMImpl indicesResultDOMImpl = indices.calculateIndex(
                            new CenOpeRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(),
                                    header.getCountry()),
                            indicesData,
                            calcularDEGE, calcularINGE, calcularINDISP, false, header.getErrBundle());

                    // Recuperamos el resultado de la anterior operatoria y lo convertimos a un objeto de tipo Element que contenga dicha información.
                    Element elementDocument = indicesResultDOMImpl.getDocument().getDocumentElement();

                    // Cogemos la información de las indisponibilidades:
                    NamedNodeMap attributesNode = elementDocument.getFirstChild().getFirstChild().getAttributes();
                    dValueEneIndIndisp = new Double(attributesNode.getNamedItem(cod_ind_energia_indisp).getNodeValue());
                    dValueEnePosIndisp = new Double(attributesNode.getNamedItem(cod_ind_energia_posib).getNodeValue());
                } else {
                    dValueEneIndIndisp = new Double(0);
                    dValueEnePosIndisp = new Double(0);
                }


                // Metemos la información en el vector de resultados.
                vEnergias = new Vector();
                vEnergias.add(dValueEneIndIndisp);
                vEnergias.add(dValueEnePosIndisp);
            }

            return (vEnergias);
        } catch (isf.servlets.InvalidRequest e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (isf.servlets.InvalidResult e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (SQLException e) {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            String KEY = "RegisterWasModified";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (InvalidValueFormatException e) {
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (BusinessRuleException e) {
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        }
    } /* fin de getEneIndisp */

    /**
     * M\u00e9todo que retorma las caracter\u00edsticas de uf nodo
     *
     * @param header CenRqHeaderData
     * @param idNodo Identificador del nodo en el arbol.
     * @return Hashtable
     * @throws CenBusinessRuleException
     */
    public static Hashtable getCaracNodo(CenRqHeaderData header, long idNodo) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        Hashtable htResult = null;

        GcqsQuerySystem gcqsQuerySystem = null;
        ResultSet rs = null;
        String op = "CENOPE_MET_INGE_GET_NODOS_CARACT";

        Vector vInputData = new Vector();
        Vector vInputSharedData = new Vector();
        vInputSharedData.add(CenOpeShared.getOpeCodUog() + "");
        vInputSharedData.add(CenOpeShared.getCodClaveParamPorCenUFG() + "");
        vInputSharedData.add(CenOpeShared.getFechaPuestaMarcha() + "");
        vInputSharedData.add(CenOpeShared.getIndiceGenArbolVirtual() + "");
        vInputSharedData.add(idNodo + "");
        vInputData.addElement(vInputSharedData);

        try {
            // Create object
            gcqsQuerySystem = new GcqsQuerySystem(
                    op,
                    vInputData,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            // Set the database connection
            gcqsQuerySystem.setConnection(header.getConn());

            // Execute the query
            gcqsQuerySystem.execute();

            Vector vResultQS = gcqsQuerySystem.getResults();
            rs = (ResultSet) ((Vector) vResultQS.elementAt(0)).elementAt(1);
            if (rs.next()) {
                htResult = new Hashtable();
                htResult.put("COD_FUNCIONAL", rs.getString("COD_FUNCIONAL"));
                htResult.put("NOM_FUNCIONAL", rs.getString("NOM_FUNCIONAL"));
                htResult.put("COD_FUNCIONAL_PADRE", rs.getString("COD_FUNCIONAL_PADRE"));
                htResult.put("COD_TIPO_ELEMENTO", rs.getString("COD_TIPO_ELEMENTO"));
                if (rs.getString("VALOR_CARACTERISTICA") == null) {
                    htResult.put("VALOR_CARACTERISTICA", "");
                } else {
                    htResult.put("VALOR_CARACTERISTICA", rs.getString("VALOR_CARACTERISTICA"));
                }
                if (rs.getString("FECHA_PUESTA_EN_MARCHA") == null) {
                    htResult.put("FECHA_PUESTA_EN_MARCHA", "");
                } else {
                    htResult.put("FECHA_PUESTA_EN_MARCHA", rs.getString("FECHA_PUESTA_EN_MARCHA"));
                }
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
            }
            if (gcqsQuerySystem != null) {
                gcqsQuerySystem.closeStatements();
            }
        }
        return (htResult);
    }

    /**
     * Metodo que devuelve una lista con los UP de detalle con el flag INT_DD_OPE.FLG_ENVIAR_DET igual a true
     *
     * @param  header  Datos de cabecera
     * @param  lstCenopeIntDdOpe Collection con los objetos de la tabla intermedia CENOPE_INT_DD_OPE
     * @return List de UP de detalle
     */
    public static List getIdUpDetail(CenRqHeaderData header, List lstCenopeIntDdOpe) {
        // Variables auxiliares
        CenopeIntDdOpe pIntDdOpe = null;
        String strIdUpDet = null;
        boolean bFlgEnviarDet = false;
        // Lista de UP's de detalle a devolver
        List lstResult = new ArrayList();

        // Recorremos la lista de CENOPE_INT_DD_OPE
        for (int iLstCenopeIntDdOpe = 0; iLstCenopeIntDdOpe < lstCenopeIntDdOpe.size(); iLstCenopeIntDdOpe++) {
            // Obtenemos el objeto en cuestion
            pIntDdOpe = (CenopeIntDdOpe) lstCenopeIntDdOpe.get(iLstCenopeIntDdOpe);
            // Obtenemos el identificador de la UP en cuestion
            strIdUpDet = pIntDdOpe.getIdUpDet();
            bFlgEnviarDet = (pIntDdOpe.isNullFlgEnviarDet() ? false : pIntDdOpe.getFlgEnviarDet());

            // Si tiene una valor diferente de vacio y el campo FLG_ENVIAR_DET vale true
            if (strIdUpDet != null && !strIdUpDet.trim().equals("") && bFlgEnviarDet) {
                // Si el codigo de la UP no existe en la lista, metemos el codigo de esta.
                if (!lstResult.contains(strIdUpDet)) {
                    lstResult.add(strIdUpDet);
                }
            }
        }

        return (lstResult);
    } /* fin de getIdUpDetail */

    /**
     * Metodo que devuelve una lista con los UP agrupadores con el flag INT_DD_OPE.FLG_ENVIAR_DET_PADRE igual a true, siempre
     * y cuando no aparezcan en la lista de UP de detalle.
     *
     * @param  header  Datos de cabecera
     * @param  lstCenopeIntDdOpe Collection con los objetos de la tabla intermedia CENOPE_INT_DD_OPE
     * @param  lstIdUpDetail Lista de identificadores de UP de detalle
     * @return List de UP agrupadoras
     */
    public static List getIdUpDetailFather(CenRqHeaderData header, List lstCenopeIntDdOpe, List lstIdUpDetail) {

        // Variables auxiliares
        CenopeIntDdOpe pIntDdOpe = null;
        String strIdUpDetFather = null;
        boolean bFlgEnviarDetFather = false;
        // Lista de UP's padre a devolver
        List lstResult = new ArrayList();

        // Recorremos la lista de CENOPE_INT_DD_OPE
        for (int iLstCenopeIntDdOpe = 0; iLstCenopeIntDdOpe < lstCenopeIntDdOpe.size(); iLstCenopeIntDdOpe++) {
            // Obtenemos el objeto en cuestion
            pIntDdOpe = (CenopeIntDdOpe) lstCenopeIntDdOpe.get(iLstCenopeIntDdOpe);
            // Obtenemos el identificador de la UP en cuestion
            strIdUpDetFather = pIntDdOpe.getIdUpDetPadre();
            bFlgEnviarDetFather = (pIntDdOpe.isNullFlgEnviarDetPadre() ? false : pIntDdOpe.getFlgEnviarDetPadre());

            // Si tiene una valor diferente de vacio y el campo FLG_ENVIAR_DET_ FATHER vale true
            if (strIdUpDetFather != null && !strIdUpDetFather.trim().equals("") && bFlgEnviarDetFather) {
                // Si el codigo de la UP no existe en la lista, metemos el codigo de esta.
                if (!lstResult.contains(strIdUpDetFather)) {
                    // Si no tiene lista de detalle o tiene lista de detalle y no encontramos la UP dentro de esta lista
                    // la a\u00f1adimos
                    if (lstIdUpDetail == null ||
                            (lstIdUpDetail != null && !lstIdUpDetail.contains(strIdUpDetFather))) {
                        lstResult.add(strIdUpDetFather);
                    }
                }
            }
        }

        return (lstResult);
    }

    /**
     * M\u00e9todo pblico, que se encarga de generar las lineas correspondientes y de
     * a\u00f1adirselas al componente contable.
     *
     * @param header               Datos de cabecera
     * @param DESFtpContComponente Componente contable
     * @param DESFtpContFactory    Objeto Factory para sap web
     * @param dValue               Valor del indicador
     * @param idPeriodo            Identificador del periodo correspondiente.
     * @param idUP                 Identificador de la unidad producci\u00f3n
     * @param idEmpresa            Identificador de la empresa
     * @param idMoneda             Identificador de la moneda
     * @param idConcepto           Identificador del concepto
     * @param idIndicador          Identificadores del indicador
     * @param idInforme            Identificador del informe
     * @param idUnidad             Identificador de la unidad
     * @param idMagnitud           Identificador de la magnitud
     * @param anyoEstructura       A\u00f1o de la estructura
     * @param fechaValor           Fecha del valor
     * @throws JAXBException
     */
    public static void addLineComponent(CenRqHeaderData header, ComponenteContable DESFtpContComponente, ObjectFactory DESFtpContFactory,
                                        double dValue, String idPeriodo, String idUP, String idEmpresa, String idMoneda,
                                        String idConcepto, String[] idIndicador, String idInforme, String idUnidad,
                                        String idMagnitud, String anyoEstructura, java.sql.Date fechaValor)
            throws javax.xml.bind.JAXBException {

        Linea linea = null;
        String strValor = "";
        // Se formatea el valor del indicador.
        strValor = getFormatValue(dValue, header);
        // Sustituimos el car\u00e1cter de punto por el car\u00e1cter de coma.
        strValor = strValor.replace('.', ',');

        for (int iIdIndicador = 0; iIdIndicador < idIndicador.length; iIdIndicador++) {
            linea = DESFtpContFactory.createLinea();
            linea.setIdPeriodo(idPeriodo);
            linea.setIdUP(idUP);
            linea.setIdEmpresa(idEmpresa);
            linea.setIdMoneda(idMoneda);
            linea.setIdConcepto(idConcepto);
            linea.setIdIndicador(idIndicador[iIdIndicador]);
            linea.setIdInforme(idInforme);
            linea.setIdUnidad(idUnidad);
            linea.setIdMagnitud(idMagnitud);
            linea.setValor(strValor);
            linea.setAgnoEstructura(anyoEstructura);
            linea.setFechaValor(fechaValor);

            DESFtpContComponente.getLinea().add(linea);
        }
    }  /*  Fin del m\u00e9todo addLineComponent   */
}
