package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDetHora;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.servlets.BusinessRuleException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import org.jdom.Element;

/**
 * Turns the entrada and salida lists of a programming XML into CenshpGcPlanifDet rows, plus
 * CenshpGcPlanifDetHora rows for salida. The list codes, login name and connection point list are
 * read from static fields, so they must be set before either method runs.
 */
public class CenshpGcXmlProgramaciones {

  private static Log _log = Log.getInstance();
  private static String _CTE_LISTA_ENTRADA = "";
  private static String _CTE_LISTA_SALIDA = "";
  private static String _strLoginName = "";
  private static List _lPtoConex = null;


  /**
   * Builds one detail row per child of _eLista and appends it to _planifDetArray. The first
   * invalid field throws a BusinessRuleException and stops the loop, but rows already appended
   * stay in the caller's list. An element with no children adds nothing and raises no error.
   */
  private static void saveXmlEntradaLista(long _id_gc_planif,
                                          Date _dia_gas,
                                          Element _eLista,
                                          List _planifDetArray,
                                          Connection _conn,
                                          ResourceBundle _errorBundle,
                                          HashMap hmValorCont) throws BusinessRuleException, Exception {

    try {
      _log.trace("<-- Begin saveXmlEntradaLista -->");

      CenshpGcPlanifDet pPlanifDet = null;
      Element eNode = null;
      Element eXml = null;
      List entradaList = null;
      String strKeySearch = "";
      boolean bContratoVigente = false;

      entradaList = _eLista.getChildren();

      String strField = "";

      if (entradaList.size() > 0) {
        Iterator iter = entradaList.iterator();

        while (iter.hasNext()) {
          eNode = (Element) iter.next();

          pPlanifDet = new CenshpGcPlanifDet();
          // The id is taken before any field is checked, so a row that fails validation has still
          // called newId on _conn.
          pPlanifDet.newId(_conn);
          pPlanifDet.setOptimistLock(1L);
          pPlanifDet.setDetalleLista(_CTE_LISTA_ENTRADA);
          // Audit timestamp built from the current time in milliseconds as a java.sql.Date.
          pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
          pPlanifDet.setIdGcPlanif(_id_gc_planif);
          pPlanifDet.setCodUsuarioAct(_strLoginName);
          pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
          pPlanifDet.setDiaGas(_dia_gas);

          //Infrastructure
          eXml = eNode.getChild("infraestructura");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          // This tests the raw text. Text made only of spaces passes here and is then rejected by
          // the length check below, with the length message rather than the null one.
          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          try {
            // Spaces are removed before the length check, so " AB C " counts as 3 characters and
            // is stored as "ABC".
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " infraestructura", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setInfraestruct(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          //Connection point
          eXml = eNode.getChild("puntoconexion");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " puntoconexion", CenShpShared.ERROR_CODE);
            }

            // _lPtoConex must be filled before the call. If it is null, the resulting exception is
            // caught below and reported as a generic puntoconexion error.
            if (!_lPtoConex.contains(strField)) {
              throw new BusinessRuleException(
                  _errorBundle.getString("ErrorInvalidPtoConex") + " " + strField,
                  CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setPuntoConex(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }


          //Contract
          eXml = eNode.getChild("contrato");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " contrato", CenShpShared.ERROR_CODE);
            }

            // The key is contract, connection point and infrastructure joined by '#', e.g.
            // contrato "C1", puntoconexion "P2" and infraestructura "I3" give "C1#P2#I3". The
            // point and infrastructure must already be set on pPlanifDet, so these fields have to
            // stay parsed in this order.
            strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" +
                pPlanifDet.getInfraestruct();

            // Only the presence of the key matters; the value stored in hmValorCont is never read
            // here.
            if (hmValorCont.get(strKeySearch) == null) {
              bContratoVigente = false;
            }
            else {
              bContratoVigente = true;
            }

            if (!bContratoVigente) {
              // The message carries the rejected contract value, so the sender can see which one
              // is not in hmValorCont.
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                              " contrato: " + strField,
                                              CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setContrato(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          //Supply
          eXml = eNode.getChild("cantidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            // Up to 11 characters after space removal, and a leading minus sign counts toward
            // them. Text that is not an integer fails in new Long and is reported with the generic
            // cantidad message.
            if (strField.length() < 1 || strField.length() > 11) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " cantidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setEnergia(new Long(strField));
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          //Supply Max / hour
          eXml = eNode.getChild("maximohora");

          // Optional: an absent tag leaves the value unset. A tag that is present but empty or
          // non-numeric is an error, and there is no length limit.
          if (eXml != null) {
            try {
              pPlanifDet.setEnergiaMaxHora(new Long(StringHelper.replaceString(eXml.
                  getText(), " ", "")));
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString(
                  "ErrorFieldXmlProgEN") + " maximohora",
                                              CenShpShared.ERROR_CODE);
            }
          }

          //Viability
          eXml = eNode.getChild("viabilidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            // Exactly one character once spaces are removed.
            if (strField.length() != 1) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " viabilidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setViabilidad(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          //Viability reason
          eXml = eNode.getChild("motivo");

          // Optional and up to 4 characters. A present but empty tag stores an empty string.
          if (eXml != null) {
            try {
              strField = StringHelper.replaceString(eXml.getText(), " ", "");

              if (strField.length() > 4) {
                throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                                " motivo", CenShpShared.ERROR_CODE);
              }

              pPlanifDet.setMotivo(strField);
            }
            catch(BusinessRuleException e) {
              throw e;
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                  " motivo", CenShpShared.ERROR_CODE);
            }
          }

          // Added only after every required field has passed, so a row in the list is always
          // complete.
          _planifDetArray.add(pPlanifDet);
        }
      }

      _log.trace("<-- End saveXmlEntradaLista -->");
    }
    catch(BusinessRuleException e) {
      throw e;
    }
    catch(Exception e) {
      // Any exception not already a BusinessRuleException becomes ErrorReadXMLEntrada followed by
      // the gas day, which java.sql.Date prints as yyyy-mm-dd.
      _log.trace(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLEntrada") +
                                      " " + _dia_gas.toString(), CenShpShared.ERROR_CODE);
    }
  }


  /**
   * Same checks as the entrada list, with the SA message keys. Each entry can also have hourly
   * values that become CenshpGcPlanifDetHora rows in _planifDetHoraArray.
   */
  private static void saveXmlSalidaLista(long _id_gc_planif,
                                         Date _dia_gas,
                                         Element _eLista,
                                         List _planifDetArray,
                                         List _planifDetHoraArray,
                                         Connection _conn,
                                         ResourceBundle _errorBundle,
                                         HashMap hmValorCont) throws BusinessRuleException, Exception {

    try {
      _log.trace("<-- Begin saveXmlSalidaLista -->");

      CenshpGcPlanifDet pPlanifDet = null;
      CenshpGcPlanifDetHora pPlanifDetHora = null;
      Element eNode = null;
      Element eXml = null;
      List salidaList = null;
      String strKeySearch = "";
      boolean bContratoVigente = false;

      salidaList = _eLista.getChildren();

      String strField = "";

      if (salidaList.size() > 0) {
        Iterator iter = salidaList.iterator();

        while (iter.hasNext()) {
          eNode = (Element) iter.next();

          pPlanifDet = new CenshpGcPlanifDet();
          pPlanifDet.newId(_conn);
          pPlanifDet.setOptimistLock(1L);
          pPlanifDet.setDetalleLista(_CTE_LISTA_SALIDA);
          pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
          pPlanifDet.setIdGcPlanif(_id_gc_planif);
          pPlanifDet.setCodUsuarioAct(_strLoginName);
          pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
          pPlanifDet.setDiaGas(_dia_gas);

          //Infrastructure
          eXml = eNode.getChild("infraestructura");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString(
                  "ErrorFieldLengthXmlProgSA") + " infraestructura",
                                              CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setInfraestruct(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString(
                "ErrorFieldXmlProgSA") + " infraestructura",
                                            CenShpShared.ERROR_CODE);
          }

          //Connection point
          eXml = eNode.getChild("puntoconexion");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " puntoconexion", CenShpShared.ERROR_CODE);
            }

            if (!_lPtoConex.contains(strField)) {
              throw new BusinessRuleException(
                  _errorBundle.getString("ErrorInvalidPtoConex") + " " + strField,
                  CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setPuntoConex(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          //Contract
          eXml = eNode.getChild("contrato");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " contrato", CenShpShared.ERROR_CODE);
            }

            // Same key as the input list: contrato#puntoconexion#infraestructura, which depends on
            // point and infrastructure having been set above.
            strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" +
                pPlanifDet.getInfraestruct();

            if (hmValorCont.get(strKeySearch) == null) {
              bContratoVigente = false;
            }
            else {
              bContratoVigente = true;
            }

            if (!bContratoVigente) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                              " contrato: " + strField,
                                              CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setContrato(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          //Supply
          eXml = eNode.getChild("cantidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 11) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " cantidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setEnergia(new Long(strField));
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          //Supply Max / hour
          eXml = eNode.getChild("maximohora");

          if (eXml != null) {
            try {
              pPlanifDet.setEnergiaMaxHora(new Long(StringHelper.replaceString(eXml.
                  getText(), " ", "")));
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString(
                  "ErrorFieldXmlProgSA") + " maximohora",
                                              CenShpShared.ERROR_CODE);
            }
          }

          //Viability
          eXml = eNode.getChild("viabilidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() != 1) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " viabilidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setViabilidad(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          //Viability reason
          eXml = eNode.getChild("motivo");

          if (eXml != null) {
            try {
              strField = StringHelper.replaceString(eXml.getText(), " ", "");

              if (strField.length() > 4) {
                throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                                " motivo", CenShpShared.ERROR_CODE);
              }

              pPlanifDet.setMotivo(strField);
            }
            catch(BusinessRuleException e) {
              throw e;
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                              " motivo", CenShpShared.ERROR_CODE);
            }
          }

          // The parent row is added before its hourly rows are built. A failing hour therefore
          // leaves this row in _planifDetArray with only part of its hours.
          _planifDetArray.add(pPlanifDet);

          // Looks for hora1 through hora25; absent hours are skipped with no row, and each row
          // keeps its tag number as NHora.
          for (int i = 1; i < 26; i++) {
            eXml = eNode.getChild("hora" + i);

            if (eXml != null) {
              pPlanifDetHora = new CenshpGcPlanifDetHora();
              pPlanifDetHora.newId(_conn);
              pPlanifDetHora.setOptimistLock(1L);
              pPlanifDetHora.setFecHorAct(new Date(new java.util.Date().getTime()));
              // Relies on newId at the top of the loop having given the parent row its id, since
              // each hourly row points to it.
              pPlanifDetHora.setIdGcPlanifDet(pPlanifDet.getIdGcPlanifDet());
              pPlanifDetHora.setCodUsuarioAct(_strLoginName);
              pPlanifDetHora.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
              // This parse sits outside any field-level try, so a non-numeric or empty horaN is
              // reported by the outer catch as ErrorReadXMLSalida with the gas day, not as a field
              // error.
              pPlanifDetHora.setEnergia(new Long(StringHelper.replaceString(eXml.
                  getText(), " ", "")));
              pPlanifDetHora.setNHora(new Long(i));

              _planifDetHoraArray.add(pPlanifDetHora);
            }
          }
        }
      }

      _log.trace("<-- End saveXmlSalidaLista -->");
    }
    catch(BusinessRuleException e) {
      throw e;
    }
    catch(Exception e) {
      _log.trace(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLSalida") +
                                      " " + _dia_gas.toString(), CenShpShared.ERROR_CODE);
    }
  }
}
