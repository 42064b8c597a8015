/*
 * Inserts one nominal-characteristics row built from a CenOpePaFuCaracNominalesData instance. The
 * method copies each column into a fresh CenopePafuCaracNominales object, using null checks for
 * string columns and the data object's Null flags for numeric ones. It then stamps the current
 * user and the system time and runs the insert on the header's connection. Query-system failures
 * are logged and rethrown as a business-rule error.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

public class CenOpePaFuCaracNominalesHelper {

  /* Inserta una nueva caracteristica nominal*/

  public boolean insertCaracNominales(CenOpeRqHeaderData header,
      CenOpePaFuCaracNominalesData paFuCaracNominalesData, ResourceBundle errorBundle)
      throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException,
      SQLException {
    boolean bInsert = false;
    CenopePafuCaracNominales paFuCaracNominalesPersistence = null;
    try {
      // The date from CenOpeComunHelper is later stored with setFecHorActExtended, so its time of
      // day is kept rather than truncated.
      Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

      paFuCaracNominalesPersistence = new CenopePafuCaracNominales();
      // The row id is assigned through the header's connection before any column is set.
      paFuCaracNominalesPersistence.newId(header.getConn());
      // The parent id is copied as a plain value, so a parent flagged null arrives as 0.
      // getCodGrupo likewise turns a null group code into an empty string.
      paFuCaracNominalesPersistence.setIdPafuHidraulicas(
          paFuCaracNominalesData.getIdPafuHidraulicas());
      paFuCaracNominalesPersistence.setCodGrupo(paFuCaracNominalesData.getCodGrupo());
      // getDesArranqAutonom never returns null, so this branch always stores a string, which is
      // empty when the description is absent. The six fields below return raw values and can take
      // their null branch.
      if (paFuCaracNominalesData.getDesArranqAutonom() == null) {
        paFuCaracNominalesPersistence.setNullDesArranqAutonom();
      } else {
        paFuCaracNominalesPersistence.setDesArranqAutonom(
            paFuCaracNominalesData.getDesArranqAutonom());
      }
      if (paFuCaracNominalesData.getNumCapAbPc() == null) {
        paFuCaracNominalesPersistence.setNullNumCapAbPc();
      } else {
        paFuCaracNominalesPersistence.setNumCapAbPc(paFuCaracNominalesData.getNumCapAbPc());
      }
      if (paFuCaracNominalesData.getNumCapAbMc() == null) {
        paFuCaracNominalesPersistence.setNullNumCapAbMc();
      } else {
        paFuCaracNominalesPersistence.setNumCapAbMc(paFuCaracNominalesData.getNumCapAbMc());
      }
      if (paFuCaracNominalesData.getNumCapAbMt() == null) {
        paFuCaracNominalesPersistence.setNullNumCapAbMt();
      } else {
        paFuCaracNominalesPersistence.setNumCapAbMt(paFuCaracNominalesData.getNumCapAbMt());
      }
      if (paFuCaracNominalesData.getNumProRePc() == null) {
        paFuCaracNominalesPersistence.setNullNumProRePc();
      } else {
        paFuCaracNominalesPersistence.setNumProRePc(paFuCaracNominalesData.getNumProRePc());
      }
      if (paFuCaracNominalesData.getNumProReMc() == null) {
        paFuCaracNominalesPersistence.setNullNumProReMc();
      } else {
        paFuCaracNominalesPersistence.setNumProReMc(paFuCaracNominalesData.getNumProReMc());
      }
      if (paFuCaracNominalesData.getNumProReMt() == null) {
        paFuCaracNominalesPersistence.setNullNumProReMt();
      } else {
        paFuCaracNominalesPersistence.setNumProReMt(paFuCaracNominalesData.getNumProReMt());
      }
      // Numeric columns are tested through the Null flags because their getters return 0 for an
      // absent value.
      if (paFuCaracNominalesData.isNullNumPotNomNeta()) {
        paFuCaracNominalesPersistence.setNullNumPotNomNeta();
      } else {
        paFuCaracNominalesPersistence.setNumPotNomNeta(paFuCaracNominalesData.getNumPotNomNeta());
      }
      if (paFuCaracNominalesData.isNullNumPotNomBruta()) {
        paFuCaracNominalesPersistence.setNullNumPotNomBruta();
      } else {
        paFuCaracNominalesPersistence.setNumPotNomBruta(
            paFuCaracNominalesData.getNumPotNomBruta());
      }
      if (paFuCaracNominalesData.isNullNumMinTecnico()) {
        paFuCaracNominalesPersistence.setNullNumMinTecnico();
      } else {
        paFuCaracNominalesPersistence.setNumMinTecnico(paFuCaracNominalesData.getNumMinTecnico());
      }
      // The user id is written as decimal text; for example, 42 becomes "42".
      paFuCaracNominalesPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuCaracNominalesPersistence.setFecHorActExtended(fecHorActual);

      // The result is whatever insert reports; SQL and corrupted-register exceptions propagate
      // unchanged.
      bInsert = paFuCaracNominalesPersistence.insert(header.getConn());
    } catch (GcqsQuerySystemException e) {
      Log logInstance = Log.getInstance();
      logInstance.error(
          "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()
              + "]");
      // errorBundle must be a CenOpeResourceBundle or this cast fails; the message is looked up by
      // key and paired with code -100.
      throw new BusinessRuleException(
          ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
    }
    return bInsert;
  }
}
