package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCPreviewReportRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCFillReportResult;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCPreviewReportRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class CenOpePaDiCCPreviewReport
{
  
  /**
   * Agrupamos los balances de energía del mes por código de medida,
   * guardando cada grupo que aún no esté en el mapa.
   */
  private void calcEnergyMonth(Hashtable htCodMeasures,
                               List vBalanceEnergia,
                               HashMap htBalanceEnergia)
  {
    List vAuxBal = new Vector(10);
    Long lCodeGroup = null;
    CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia refEnergyBalance = null;
    List vCodeGroupBalanceEnergia = new Vector(10);
    List vDataBalanceEnergia = new Vector(10);
    
    // If the measure key is absent, the caller's map is left unchanged.
    if (htCodMeasures.containsKey("ENE_NETA_M") == true)
    {
      vAuxBal = (List) htCodMeasures.get("ENE_NETA_M");
      
      // Only the first code stored under "ENE_NETA_M" is used. The list must be non-empty and hold
      // a Long, or this line throws.
      Long lCodMedida = (Long) vAuxBal.get(0);
      
      for (int k=0; k<vBalanceEnergia.size(); k++)
      {
        refEnergyBalance = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia) vBalanceEnergia.get(k);
        
        // Comparamos el código medida.
        if (lCodMedida.longValue() == refEnergyBalance.getCodMedidaNumMes())
        {
          lCodeGroup = new Long(refEnergyBalance.getCodGrupo());
          
          // Si no exite en el mapa de datos, se almacena.
          if (htBalanceEnergia.containsKey(lCodeGroup) == false)
          {
            vCodeGroupBalanceEnergia.add(lCodeGroup);
            vDataBalanceEnergia = new Vector(10);
            vDataBalanceEnergia.add(refEnergyBalance.getDesGrupo());
            vDataBalanceEnergia.add(new Double(refEnergyBalance.getValMes()));
            // Each map value is a two-element list: description at index 0, monthly value as a
            // Double at index 1.
            htBalanceEnergia.put(lCodeGroup, vDataBalanceEnergia);
          } // end if()
        } // end if()
      } // end for()
    } // end if()
  }
  
  /**
   * Agrupamos los balances de energía del año por código de medida,
   * guardando cada grupo que aún no esté en el mapa.
   */
  private void calcEnergyYear(Hashtable htCodMeasures,
                              List vBalanceEnergia,
                              HashMap htBalanceEnergia)
  {
    List vAuxBal = new Vector(10);
    Long lCodeGroup = null;
    CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia refEnergyBalance = null;
    List vCodeGroupBalanceEnergia = new Vector(10);
    List vDataBalanceEnergia = new Vector(10);
    
    if (htCodMeasures.containsKey("ENE_NETA_A") == true)
    {
      vAuxBal = (List) htCodMeasures.get("ENE_NETA_A");
      
      // Only the first code under "ENE_NETA_A" is matched. It is compared with the yearly measure
      // code, and the stored value is the yearly figure.
      Long lCodMedida = (Long) vAuxBal.get(0);
      
      for (int k=0; k<vBalanceEnergia.size(); k++)
      {
        refEnergyBalance = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia) vBalanceEnergia.get(k);
        
        // Comparamos el código medida.
        if (lCodMedida.longValue() == refEnergyBalance.getCodMedidaNumAnio())
        {
          lCodeGroup = new Long(refEnergyBalance.getCodGrupo());
          
          // Si no exite en el mapa de datos, se almacena.
          if (htBalanceEnergia.containsKey(lCodeGroup) == false)
          {
            vCodeGroupBalanceEnergia.add(lCodeGroup);
            vDataBalanceEnergia = new Vector(10);
            vDataBalanceEnergia.add(refEnergyBalance.getDesGrupo());
            vDataBalanceEnergia.add(new Double(refEnergyBalance.getValAnio()));
            
            // Same shape as the monthly map: description, then the yearly value as a Double.
            htBalanceEnergia.put(lCodeGroup, vDataBalanceEnergia);
          } // end if()
        } // end if()
      } // end for()
    } // end if()
  }
  
  /**
   * Recupera los arranques.
   */
  public static void findArranques(CenOpeRqHeaderData header,
                                   Timestamp tsFecHorRef,
                                   List vecCodGroup,
                                   List vOut)
          throws SQLException,
                 GcgcCorruptedRegisterException,
                 GcqsQuerySystemException,
                 BusinessRuleException
  {
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;
    List vecArgs = new Vector(10);
    List vecArgsList = new Vector(10);
    List vecResults = new Vector(10);
    List vecAux = new Vector(10);
    String sInst = "";
    String sHoraDesacople = "";
    String sHoraAcople = "";
    String sTipo = "";
    List vInst = new Vector(10);
    List vHorasDesacople = new Vector(10);
    List vHorasAcople = new Vector(10);
    List vTipos = new Vector(10);
    String[] arrayParam = null;
    int iSizeArray = 0;

    // Only the day of the reference timestamp reaches the query. The time of day is dropped.
    SimpleDateFormat formatter =
            new SimpleDateFormat("yyyy-MM-dd");
    vecArgs.add(formatter.format(tsFecHorRef));
    iSizeArray = vecCodGroup.size();
    arrayParam = new String[iSizeArray];
    for (int a=0; a<iSizeArray;a++)
    {
      arrayParam[a] = String.valueOf(vecCodGroup.get(a));
    }
    
    // The query gets two arguments in this order: the date string, then every group code as a
    // String array.
    vecArgs.add(arrayParam);
    
    // The argument list is wrapped once more because the query system takes a list of argument
    // sets.
    vecArgsList.add(vecArgs);
    
    try
    {
      querySystem = new GcqsQuerySystem("CENOPE_MET_GET_ARRANQUES_DG",
              (Vector) vecArgsList,
              header.getUser().getId(),
              header.getUser().getName(),
              header.getProfile().getId(),
              header.getLanguage().getLanguageCode(),
              header.getCountry().getCountryCode());
      querySystem.setConnection(header.getConn());
      querySystem.execute();
      vecResults = querySystem.getResults();
      
      // With no results, vOut is left untouched, and the caller sees an empty list.
      if (vecResults.isEmpty() == false)
      {
        vecAux = (Vector) vecResults.get(0);
        
        // The ResultSet is read from position 1 of the first result entry.
        rset = (ResultSet) vecAux.get(1);
        
        // Obtenemos el valor
        while (rset.next())
        {
          sInst = rset.getString("INST");
          sHoraDesacople = rset.getString("HORA_DESACOPLE");
          sHoraAcople = rset.getString("HORA_ACOPLE");
          sTipo = rset.getString("TIPO");
          
          // A row without an installation aborts the whole read with error code -100, so no
          // partial lists are added to vOut.
          if (sInst == null)
          {
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) header.getErrBundle()).getString("MeasurementDuplicate"),
                    -100L);
          }  //if ( sInst == null )
          
          // Si no se lanza excepción quiere decir que se ha encontrado.
          vInst.add(sInst);
          vHorasDesacople.add(sHoraDesacople);
          vHorasAcople.add(sHoraAcople);
          vTipos.add(sTipo);
          
        } //while (rset.next())
        
        // Añadimos instalaciones, horas y tipos a la salida.
        vOut.add(vInst);
        vOut.add(vHorasDesacople);
        vOut.add(vHorasAcople);
        vOut.add(vTipos);
        
        if (rset != null)
          rset.close();
        
      } //if (vecResults.isEmpty() == false)
    }
    finally
    {
      // Cerramos las sentencias.
      if (querySystem != null)
      {
        // Runs whether or not the read threw, so statements are released on the error paths too.
        querySystem.closeStatements();
      }
    }
  }
  
  /**
   * Rellenamos la información de los arranques en el XML.
   */
  private static void fillArranques(List vArranques,
                                    CenopePadiCCFillReportResultDOMImpl rsReport)
          throws InvalidResult
  {
    ICenopePadiCCFillReportResult.Arranques nodoArranque = null;
    int iSizeDatos = 0;
    int iSizeDatosAux = 0;
    List vInst = new Vector(10);
    List vHorasDesacople = new Vector(10);
    List vHorasAcople = new Vector(10);
    List vTipos = new Vector(10);
    
    String sGroup = "";
    String sHourDesacople = "";
    String sHourAcople = "";
    String sType = "";
    
    iSizeDatos = vArranques.size();
    
    // An empty input produces no start nodes. Otherwise the four lists are expected in the order
    // findArranques writes them.
    if (iSizeDatos > 0)
    {
      vInst = (Vector) vArranques.get(0);
      vHorasDesacople = (Vector) vArranques.get(1);
      vHorasAcople = (Vector) vArranques.get(2);
      vTipos = (Vector) vArranques.get(3);
      iSizeDatosAux = vInst.size();
      
      if (iSizeDatosAux != 0)
      {
        // The lists are parallel: index i in each belongs to the same installation, so they must
        // all be at least as long as the installations list.
        for (int i=0; i<iSizeDatosAux; i++)
        {
          nodoArranque = new ICenopePadiCCFillReportResult.Arranques();
          
          sGroup = (String) vInst.get(i);
          sHourDesacople = (String) vHorasDesacople.get(i);
          sHourAcople = (String) vHorasAcople.get(i);
          sType = (String) vTipos.get(i);
          
          nodoArranque.setGrupo(sGroup);
          
          // D: parada, A: arranque, E: ambos.
          if (sType.equals("D"))
              nodoArranque.setParada(sHourDesacople);
          else
          {
            if (sType.equals("A"))
            {
              nodoArranque.setArranque(sHourAcople);
            }
            else
            {
              // A type other than D, A or E still adds a node, carrying only the group.
              if (sType.equals("E"))
              {
                nodoArranque.setParada(sHourDesacople);
                nodoArranque.setArranque(sHourAcople);
              }
            } //fin else
          } //fin else
          rsReport.addArranques(nodoArranque);
        } //for
      } //if (iSizeDatosAux != 0)
    } //if (iSizeDatos > 0)
  }
  
  /**
   * Construye el XML de entrada.
   */
  private Document constructXMLIn(CenRqHeaderData rq,
                                  CenopePadiCCPreviewReportRequestDOMImpl rqPreview)
          throws InvalidRequest,
                 MissingMandatoryFieldException,
                 ParserConfigurationException,
                 InvalidValueFormatException
  {
    Document document = null;
    String sUserId = String.valueOf(rq.getUser().getId());
    String sUserName = rq.getUser().getName();
    long lCodigoGrupo = 0;
    String sDesGrupo = "";
    
    // The method attribute carries the runtime class name of this report.
    String sMethod = String.valueOf(this.getClass().getName());
    String sCodCentral = rqPreview.getCodCentral();
    Date dFecha = rqPreview.getFecha();
    String sLanguage = rq.getLanguage().getLanguageCode();
    String sCountry = rq.getCountry().getCountryCode();
    String sPerfilGn = rqPreview.getPerfilGn();
    
    DocumentBuilderFactory factory =
            DocumentBuilderFactory.newInstance();
    DocumentBuilder builder = factory.newDocumentBuilder();
    
    //Contruimos el nuevo documento.
    document = builder.newDocument();
    
    Element content = document.createElement("content");
    
    //Añadimos los atributos de la etiqueta <content>
    content.setAttribute("method", sMethod);
    content.setAttribute("user", sUserId);
    content.setAttribute("userName", sUserName);
    content.setAttribute("language", sLanguage);
    content.setAttribute("country", sCountry);
    content.setAttribute("sessionId", rq.getSessionId());
    content.setAttribute("profileId", String.valueOf(rq.getProfile()));
    
    // Child order in <content> is cod_central, fecha, perfilGN, grupos.
    Element item = document.createElement("cod_central");
    item.appendChild(document.createTextNode(sCodCentral));
    content.appendChild(item);
    
    item = document.createElement("fecha");
    // Unlike the query date in findArranques, the request date here keeps its time of day.
    SimpleDateFormat formatter =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    item.appendChild(document.createTextNode(formatter.format(dFecha)));
    content.appendChild(item);
    
    item = document.createElement("perfilGN");
    item.appendChild(document.createTextNode(sPerfilGn));
    content.appendChild(item);
    
    //Añadiendo los grupos...
    item = document.createElement("grupos");
    ICenopePadiCCPreviewReportRequest.Grupos refGrupos = rqPreview.getGrupos();
    for(int i=0; i<refGrupos.getGrupoCount(); i++)
    {
      ICenopePadiCCPreviewReportRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
      // The code round-trips through long. A non-numeric code throws NumberFormatException, and
      // leading zeros are lost ("007" is written as "7").
      lCodigoGrupo = Long.parseLong(refGrupo.getCodigo());
      sDesGrupo = refGrupo.getDescripcion();
      
      Element atri = document.createElement("grupo");
      atri.setAttribute("codigo", String.valueOf(lCodigoGrupo));
      atri.setAttribute("descripcion", sDesGrupo);
      item.appendChild(atri);
    }
    // The <grupos> element is added even when the request has no groups, leaving it empty.
    content.appendChild(item);
    document.appendChild(content);
    
    return document;
  }
  
  /**
   * Rellenamos los consumos específicos de los grupos I, II y III
   * (real, ofertado y desviación) en el resultado.
   */
  private static void fillSpecifyConsumption(Request rq,
                                             Connection conn,
                                             ResourceBundle errorBundle,
                                             CenopePadiCCFillReportResultDOMImpl rsReport)
          throws InvalidResult,
                 InvalidRequest,
                 InvalidValueFormatException,
                 MissingMandatoryFieldException,
                 SQLException,
                 BusinessRuleException,
                 GcqsQuerySystemException,
                 GcgcCorruptedRegisterException
  {
    
    List vData = null;
    CenOpePaDiCCConsumoEspecifico refData = null;
    CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData refDatos = null;
    int iSizeDatos = 0;
    int nDia = 0;
    int nMes = 0;
    int nAnio = 0;
    int finalIntGiReal = 0;
    int finalIntGiOfertado = 1;
    int finalIntGiDesv = 2;
    int finalIntGiiReal = 3;
    int finalIntGiiOfertado = 4;
    int finalIntGiiDesv = 5;
    int finalIntGiiiReal = 6;
    int finalIntGiiiOfertado = 7;
    int finalIntGiiiDesv = 8;
    
    ICenopePadiCCFillReportResult.ConsumosEspecificos nodoConsumEsp = null;
    ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI  nodoGrupoI = null;
    ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII nodoGrupoIII = null;
    nodoGrupoI = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII();
    nodoGrupoIII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII();
    nodoConsumEsp = new ICenopePadiCCFillReportResult.ConsumosEspecificos();
    
    // Obtenemos los datos
    refData = new CenOpePaDiCCConsumoEspecifico();
    vData = refData.obtenerDatosConsumo(rq, conn, errorBundle, false);
    
    iSizeDatos = vData.size();
    
    for (int i=0; i<iSizeDatos; i++)
    {
      refDatos = (CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData) vData.get(i);
      
      // Cada fila corresponde a real, ofertado o desviación de un grupo.
      switch (i)
      {
        // GI
        case 0:
          // Real and offered values are cast to int, which truncates toward zero (12.9 becomes
          // "12", -3.7 becomes "-3"). Values beyond the int range saturate at Integer.MAX_VALUE or
          // MIN_VALUE.
          nDia = (int) refDatos.getValDay();
          nodoGrupoI.setRealDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoI.setRealMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoI.setRealAnio(String.valueOf(nAnio));
          break;
        case 1:
          nDia = (int) refDatos.getValDay();
          nodoGrupoI.setOfertadoDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoI.setOfertadoMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoI.setOfertadoAnio(String.valueOf(nAnio));
          break;
        case 2:
          // Deviations keep their decimals through roundDecimal instead of the int truncation used
          // for real and offered values.
          nodoGrupoI.setDesvDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDay()));
          nodoGrupoI.setDesvMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMonth()));
          nodoGrupoI.setDesvAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValYear()));
          break;
          // GII
        case 3:
          nDia = (int) refDatos.getValDay();
          nodoGrupoII.setRealDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoII.setRealMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoII.setRealAnio(String.valueOf(nAnio));
          break;
        case 4:
          nDia = (int) refDatos.getValDay();
          nodoGrupoII.setOfertadoDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoII.setOfertadoMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoII.setOfertadoAnio(String.valueOf(nAnio));
          break;
        case 5:
          nodoGrupoII.setDesvDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDay()));
          nodoGrupoII.setDesvMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMonth()));
          nodoGrupoII.setDesvAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValYear()));
          break;
          // GIII
        case 6:
          nDia = (int) refDatos.getValDay();
          nodoGrupoIII.setRealDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoIII.setRealMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoIII.setRealAnio(String.valueOf(nAnio));
          break;
        case 7:
          nDia = (int) refDatos.getValDay();
          nodoGrupoIII.setOfertadoDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoIII.setOfertadoMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoIII.setOfertadoAnio(String.valueOf(nAnio));
          break;
        case 8:
          nodoGrupoIII.setDesvDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDay()));
          nodoGrupoIII.setDesvMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMonth()));
          nodoGrupoIII.setDesvAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValYear()));
          break;
        default:
          break;
      } // end switch()
    } // end  for()
    
    // All three group nodes are attached even when fewer than nine rows came back, so missing
    // slots stay unset rather than absent.
    nodoConsumEsp.setGrupoI(nodoGrupoI);
    nodoConsumEsp.setGrupoII(nodoGrupoII);
    nodoConsumEsp.setGrupoIII(nodoGrupoIII);
    rsReport.setConsumosEspecificos(nodoConsumEsp);
  }

}
