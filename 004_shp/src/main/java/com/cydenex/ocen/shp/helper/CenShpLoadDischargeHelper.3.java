package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that save a load and its related rows: one CARGA row, two PROCESO_CARGA rows
 * (F_AD 'A' for the before measurements, 'D' for the after measurements), an owner row and one row
 * per tank.
 */
public class CenShpLoadDischargeHelper {

  /**
   * Método encargado del alta de un proceso de carga
   * 
   * @param header      ,objeto de cabecera con los datos de la sesion
   * @param bundle      ,bundle de la aplicación
   * @param loadDischargeData  ,objeto con los datos necesarios para dar de alta un porceso de carga
   * 
   * @return  array con los datos del proceso de carga insertado
   * 
   * @throws BusinessRuleException
   */
  public static ArrayList managementLoad(final CenRqHeaderData header, final ResourceBundle bundle,
                                        final CenShpLDData loadDischargeData)
      throws BusinessRuleException {

      CenshpCarga cargaData = null;
      CenshpProcesoCarga procesoBeforeData = null;
      CenshpProcesoCarga procesoAfterData = null;
      CenshpPropietarioCarga propietarioCarga = null;
      CenShpLDData.CenShpLoadDischargeTankData loadTankData = null;
      CenshpEstados estadosData = null;
      String strDate = "";
      final SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
      String strOldDate = "";
      Date dOldDate = null;
      final SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
      Date dDate = null;
      ArrayList aResults = null;
      Vector vListFound = null;
      Log logInstance = null;
      long lIdProcess = 0;
      int iListTanks = 0;
      String szCodCarga = "";
      boolean bInsert = false;
      aResults = new ArrayList();
      String szQuery = "";
      String szCargoMode = "";

      logInstance = Log.getInstance();
      // A single timestamp is taken once so every row written in this call carries the same audit
      // time.
      Date dtDate = new java.sql.Date(System.currentTimeMillis());

      logInstance.trace("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString()
                        + "]: Comienzo del método managementLoad"); //$NON-NLS-1$

      try {

          // A null id and an id of 0 both mean a new load, and the same test chooses insert or
          // update further down. Any other id means an update of existing rows.
          if (loadDischargeData.getIdProcessIsNull() || (loadDischargeData.getIdProcess() == 0)) {
              // Inserta los datos dentro de las tablas implicadas en el proceso de carga.
              cargaData = new CenshpCarga();
              procesoBeforeData = new CenshpProcesoCarga();
              procesoAfterData = new CenshpProcesoCarga();
              propietarioCarga = new CenshpPropietarioCarga();
              bInsert = true;
          } else {
              // Actualiza los datos dentro de las tablas implicadas en el proceso de carga.
              lIdProcess = loadDischargeData.getIdProcess();

              // On update, the CARGA row must exist and its lock, plus the locks of both process
              // rows, must match the values the client read. Any mismatch raises
              // RegisterWasModified before anything is written.
              cargaData = CenshpCarga.read(header.getConn(), lIdProcess);

              szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'A'"; //$NON-NLS-1$ //$NON-NLS-2$

              vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, ""); //$NON-NLS-1$

              if (!vListFound.isEmpty()) {
                  // Only the first 'A' row is used if more than one matches. The same applies to
                  // the 'D' row below.
                  procesoBeforeData = (CenshpProcesoCarga) vListFound.elementAt(0);
              }

              szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'D'"; //$NON-NLS-1$ //$NON-NLS-2$

              vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, ""); //$NON-NLS-1$

              if (!vListFound.isEmpty()) {
                  procesoAfterData = (CenshpProcesoCarga) vListFound.elementAt(0);
              }

              // Se comprueba que el registro exista.
              if (cargaData == null) {
                  final Object[] registerNotFound = {"CARGA: " + loadDischargeData.getIdProcess()}; //$NON-NLS-1$
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterNotFound", //$NON-NLS-1$
                                                                                           registerNotFound), 100);
              }
              // Se comprueba el bloqueo optimista del proceso carga !!
              if (cargaData.getOptimistLock() != loadDischargeData.getOptimistLock()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }
              // Se comprueba el bloqueo optimista del proceso de dar de alta un registro !!
              if (procesoBeforeData.getOptimistLock() != loadDischargeData.getOptimistLockBefore()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }
              // Se comprueba el bloqueo optimista del proceso de dar de baja un registro !!
              if (procesoAfterData.getOptimistLock() != loadDischargeData.getOptimistLockAfter()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }

              // Se obtiene la fecha de mediciones anterior para realizar los recalculos a los
              // informes.
              if (!procesoBeforeData.isNullFechaMediciones()) {
                  // The stored before-measurement date is kept before it is overwritten. Reports
                  // can then be recalculated from whichever date is earlier, the old one or the
                  // new one.
                  dOldDate = procesoBeforeData.getFechaMediciones();
                  strOldDate = dat.format(dOldDate);
              }
          }

          // Se rellenan los valores frecuentemente utilizados en el mantenimiento del proceso de
          // carga.

          // Campo de datos de CARGA.
          if (!loadDischargeData.getIdProcessIsNull()) {
              cargaData.setIdCarga(loadDischargeData.getIdProcess());
          }
          // FSc is set to "S" on every save, whether insert or update.
          cargaData.setFSc("S");
          if (!loadDischargeData.getIdVesselIsNull()) {
              cargaData.setIdBuque(loadDischargeData.getIdVessel());
          }
          if (!loadDischargeData.getCountryIsNull()) {
              cargaData.setPais(loadDischargeData.getCountry());
          }
          if (!loadDischargeData.getPortIsNull()) {
              cargaData.setPuerto(loadDischargeData.getPort());
          }

          // Método de generación de tipo de carga.
          if (bInsert) {
              // The cargo mode comes from the state row with id 2060 and is looked at only when
              // inserting, so an update never changes the cargo. If that row is missing or has no
              // code, the mode stays empty and the cargo must come from the caller.
              estadosData = CenshpEstados.read(header.getConn(), 2060);

              if ((estadosData != null) && !estadosData.isNullCodEstado()) {
                  szCargoMode = estadosData.getCodEstado();
              }

              // Mode "AS" generates the cargo code. Any other mode requires the caller to supply
              // one, or ErrorCargoNoExist is thrown.
              if (szCargoMode.equals("AS")) {
                  cargaData.setCargo(generateCargoCode(header, bundle, "L"));
              } else {
                  if (loadDischargeData.getCargoIsNull()) {
                      throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("ErrorCargoNoExist"), //$NON-NLS-1$
                          100);
                  }
                  cargaData.setCargo(loadDischargeData.getCargo());
              }
          }

          // Método de obtención de la información de las referencias de condiciones.
          long lRefs = 0;
          // Condition references are looked up again on every save, not only on insert.
          lRefs = getRefConditions(header, bundle);

          cargaData.setCondicionesRef(lRefs);

          // Every save puts the load back into state 11. If it was in state 12, all computed mass,
          // energy, boil-off, LNG, Wobbe and K values are cleared first, and the change to state
          // 11 is written to the history.
          if (!cargaData.isNullEstado() && (cargaData.getEstado() == 12L)) {
              cargaData.setNullMasa();

              cargaData.setNullEnergia();
              cargaData.setNullBoilOffRetornado();
              cargaData.setNullBoilOffConsumo();
              cargaData.setNullBoilOffDensidad();
              cargaData.setNullBoilOffVolumen();
              cargaData.setNullBoilOffEnergia();
              cargaData.setNullConsumoEnergia();

              cargaData.setNullLngConsumido();
              cargaData.setNullLngDensidad();
              cargaData.setNullLngHhv();
              cargaData.setNullLngHhvMjM3();
              cargaData.setNullWobbe();
              cargaData.setNullK1();
              cargaData.setNullK2();

              cargaData.setNullMasa2();
              cargaData.setNullEnergia2();
              cargaData.setNullMasaFinal();
              cargaData.setNullEnergiaFinal();

              historicLoad(header, bundle, cargaData.getIdCarga(), cargaData.getCodCarga(), 11L,
                           "", 0.0, 0.0, 0, 0, 0, dtDate);
         }

          cargaData.setEstado(11L);

          // Campos de datos de PROCESO_CARGA (Alta).
          if (!loadDischargeData.getIdProcessIsNull()) {
              procesoBeforeData.setIdCarga(loadDischargeData.getIdProcess());
          }
          procesoBeforeData.setFAd("A");
          if (!loadDischargeData.getDateBeforeIsNull()) {
              // For most fields, a null input leaves the stored value unchanged on update.
              procesoBeforeData.setFechaMedicionesExtended(new java.sql.Date(loadDischargeData.getDateBefore()
                                                                                               .getTime()));
          }
          if (!loadDischargeData.getConsumptionBeforeIsNull()) {
              procesoBeforeData.setConsumo(loadDischargeData.getConsumptionBefore());
          }
          if (!loadDischargeData.getSteamTempBeforeIsNull()) {
              procesoBeforeData.setMediaTempVapor(loadDischargeData.getSteamTempBefore());
          }
          if (!loadDischargeData.getLiquidTempBeforeIsNull()) {
              procesoBeforeData.setMediaTempLiquido(loadDischargeData.getLiquidTempBefore());
          }
          if (!loadDischargeData.getPressureBeforeIsNull()) {
              procesoBeforeData.setMediaPresion(loadDischargeData.getPressureBefore());
          }
          if (loadDischargeData.getLaytimeStartIsNull()) {
              // Laytime is the exception: a null laytime start is written as null, so omitting it
              // clears the stored value.
              procesoBeforeData.setFechaPlanchaExtended(null);
          } else {
              procesoBeforeData.setFechaPlanchaExtended(new java.sql.Date(loadDischargeData.getLaytimeStart()
                                                                                           .getTime()));
          }
          if (!loadDischargeData.getCooldownIsNull()) {
              procesoBeforeData.setCooldown(loadDischargeData.getCooldown());
          }
          if (!loadDischargeData.getOptimistLockBeforeIsNull()) {
              // The client's lock value is copied back. The check above has already made sure it
              // matches the stored one.
              procesoBeforeData.setOptimistLock(loadDischargeData.getOptimistLockBefore());
          }

          // Campos de datos de PROCESO_CARGA (Baja).
          if (!loadDischargeData.getIdProcessIsNull()) {
              procesoAfterData.setIdCarga(loadDischargeData.getIdProcess());
          }
          procesoAfterData.setFAd("D");
          if (!loadDischargeData.getDateAfterIsNull()) {
              procesoAfterData.setFechaMedicionesExtended(new java.sql.Date(loadDischargeData.getDateAfter()
                                                                                              .getTime()));
          }
          if (!loadDischargeData.getConsumptionAfterIsNull()) {
              procesoAfterData.setConsumo(loadDischargeData.getConsumptionAfter());
          }
          if (!loadDischargeData.getSteamTempAfterIsNull()) {
              procesoAfterData.setMediaTempVapor(loadDischargeData.getSteamTempAfter());
          }
          if (!loadDischargeData.getLiquidTempAfterIsNull()) {
              procesoAfterData.setMediaTempLiquido(loadDischargeData.getLiquidTempAfter());
          }
          if (!loadDischargeData.getPressureAfterIsNull()) {
              procesoAfterData.setMediaPresion(loadDischargeData.getPressureAfter());
          }
          if (loadDischargeData.getLaytimeEndIsNull()) {
              // As with the start, a null laytime end clears the stored value.
              procesoAfterData.setFechaPlanchaExtended(null);
          } else {
              procesoAfterData.setFechaPlanchaExtended(new java.sql.Date(loadDischargeData.getLaytimeEnd()
                                                                                          .getTime()));
          }
          if (!loadDischargeData.getOptimistLockAfterIsNull()) {
              procesoAfterData.setOptimistLock(loadDischargeData.getOptimistLockAfter());
          }

          // Campos de data de auditoria.
          cargaData.setFecHorActExtended(dtDate);
          // All rows record the session user's id as the last user to modify them.
          cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
          procesoBeforeData.setFecHorActExtended(dtDate);
          procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
          procesoAfterData.setFecHorActExtended(dtDate);
          procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

          // Proceso de insercion de datos.
          if (loadDischargeData.getIdProcessIsNull() || (loadDischargeData.getIdProcess() == 0)) {
              // Se recupera un Id para el insert.
              cargaData.newId(header.getConn());
              // Se calcula el codigo de carga, para su insercion en la tabla carga.
              szCodCarga = generateCodeLoad(header, bundle, loadDischargeData.getIdVessel(),
                                            procesoBeforeData.getFechaMediciones());
              // The load code is built from the vessel and the before-measurement date, so that
              // date must already be set on procesoBeforeData at this point.
              cargaData.setCodCarga(szCodCarga);
              cargaData.setFecHorCreacionExtended(dtDate);
              cargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              // CARGA is inserted first because its new id becomes the foreign key of the process
              // and owner rows inserted next.
              cargaData.insert(header.getConn());

              procesoBeforeData.newId(header.getConn());
              // This overwrites any id copied from the input, so the child rows always point at
              // the newly generated load id.
              procesoBeforeData.setIdCarga(cargaData.getIdCarga());
              procesoBeforeData.setFecHorCreacionExtended(dtDate);
              procesoBeforeData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              procesoBeforeData.insert(header.getConn());

              procesoAfterData.newId(header.getConn());
              procesoAfterData.setIdCarga(cargaData.getIdCarga());
              procesoAfterData.setFecHorActExtended(dtDate);
              procesoAfterData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              procesoAfterData.insert(header.getConn());

              propietarioCarga.newId(header.getConn());
              propietarioCarga.setIdCarga(cargaData.getIdCarga());
              propietarioCarga.setCodCarga(szCodCarga);
              // The owner row is created with client id -1 and the same load code as the load.
              propietarioCarga.setIdCliente(-1);
              propietarioCarga.setFecHorActExtended(dtDate);

              propietarioCarga.setCodUsuarioAct(Long.toString(header.getUser().getId()));
              propietarioCarga.setFecHorCreacionExtended(dtDate);
              propietarioCarga.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              propietarioCarga.insert(header.getConn());

              // Se devuelve el resultado de la operación.
              aResults.add(new Long(cargaData.getIdCarga()));
              // Result layout is [load id, second value]. On insert the second value is 1. On
              // update it is the lock value held by cargaData after update.
              aResults.add(new Long(1));


              // A new load gets a history entry in state 11.
              historicLoad(header, bundle, cargaData.getIdCarga(), szCodCarga, 11L,
                           "", 0.0, 0.0, 0, 0, 0, dtDate);
          } else {
              // On update, only CARGA and the two process rows are written. The owner row is left
              // as it is.
              cargaData.update(header.getConn());

              procesoBeforeData.update(header.getConn());

              procesoAfterData.update(header.getConn());

              // Se devuelve el resultado de la operación.
              aResults.add(new Long(loadDischargeData.getIdProcess()));
              aResults.add(new Long(cargaData.getOptimistLock()));
          }

          // Método de gestión de las secuencias a variar.
          managementSequence(header, bundle, loadDischargeData.getIdGcNumSeq(),
                             loadDischargeData.getOptimistLockSeq(), loadDischargeData.getIdGcNumSeqPrevious(),
                             cargaData.getIdBuque(),
                             new java.sql.Timestamp(procesoBeforeData.getFechaMediciones().getTime()),
                             cargaData.getIdCarga(), "L");

          // Gestionando información de los tanques asociados, en caso de haber alguno.
          if (!loadDischargeData.getProcessTankListIsNull()) {
              // Each tank uses the same insert flag as the load. On update, every tank in the list
              // must already exist with a matching lock.
              iListTanks = loadDischargeData.getProcessTankList().size();

              for (int i = 0; i < iListTanks; i++) {
                  loadTankData = (CenShpLDData.CenShpLoadDischargeTankData) loadDischargeData.getProcessTankList()
                                                                                .elementAt(i);

                  managementLoadTank(header, bundle, loadTankData, cargaData.getIdCarga(), bInsert, dtDate);
              }
          }

          // Recalculation normally starts from the new before-measurement date.
          strDate = formatSimpleDate.format(procesoBeforeData.getFechaMediciones());

          if (!bInsert) {
              // Formatting and parsing back trims the new date to the day before it is compared.
              // If the old date is earlier, for example when the measurements moved later,
              // recalculation starts from the old date so the days in between are redone.
              dDate = new java.sql.Date(dat.parse(strDate).getTime());
              if (dOldDate.before(dDate)) {
                  strDate = strOldDate;
              }
          }

          // Se recalculan los balances con la fecha minima.
          CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(
                                                                                                                  header.getConn(),
                                                                                                                  CenShpShared._CTE_TYPE_PLANTA,
                                                                                                                  bundle),
                                                        1,
                                                        strDate);

          // Se recalculan los informes diarios desde su fecha de desde.
          CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(
                                                                                                                  header.getConn(),
                                                                                                                  CenShpShared._CTE_TYPE_INF_DIARIO,
                                                                                                                  bundle),
                                                        1,
                                                        strDate);

          // Se recalculan los informes agregados.
          CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(
                                                                                                                  header.getConn(),
                                                                                                                  CenShpShared._CTE_TYPE_INF_DAGREGADO,
                                                                                                                  bundle),
                                                        1,
                                                        strDate);
      } catch (GcgcCorruptedRegisterException e) {
          // Corrupted-register and SQL errors are logged and mapped to code -100. Business rule
          // errors pass through unchanged.
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"), -100); //$NON-NLS-1$
      } catch (SQLException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(-100,
                                          ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), //$NON-NLS-1$
                                          e.toString());
      } catch (BusinessRuleException e) {
          throw e;
      } catch (java.text.ParseException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(-100, ((CenBdiResourceBundle) bundle).getString("CorruptedData"), e //$NON-NLS-1$
                                                                                                             .toString());
      }



      return aResults;
  }

    /**
     * Método específico para el mantenimiento de tanques implicados en el proceso de carga.
     * 
     * @param header      ,objeto de cabecera con los datos de la sesion
     * @param bundle      ,bundle de la aplicación
     * @param tankData  ,Datos del tanque a insertar
     * @param lIdLoad  ,identificador del proceso de carga al que está asociado 
     * @param bInsert true si es un alta, false si es una modificación
     * @param dtDate fecha actual del sistema
     * 
     * 
     * @throws BusinessRuleException
     */
  public static void managementLoadTank(final CenRqHeaderData header, final ResourceBundle bundle,  
                                       final CenShpLDData.CenShpLoadDischargeTankData tankData, 
                                       final long lIdLoad, 
                                       final boolean bInsert,
                                       final Date dtDate)
      throws BusinessRuleException {

      CenshpCargaTanque cargaTanqueData = null;
      Log logInstance = null;
      Vector vListFound = null;
      logInstance = Log.getInstance();
      String szQuery = "";

      logInstance.trace("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString()
                        + "]: Comienzo del método managementLoadTank"); //$NON-NLS-1$

      try {
          if (bInsert) {
              cargaTanqueData = new CenshpCargaTanque();
          } else {
              // The tank row is found by load, tank and F_AD flag. Quotes in the flag are doubled
              // so the value stays inside the SQL literal.
              szQuery = "ID_CARGA = " + lIdLoad + " AND " //$NON-NLS-1$ //$NON-NLS-2$
                        + "ID_TANQUE = " + tankData.getIdTank() + " AND " //$NON-NLS-1$ //$NON-NLS-2$
                        + "F_AD = '" + String.valueOf(tankData.getFlagAD()).replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$

              vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, ""); //$NON-NLS-1$

              if (!vListFound.isEmpty()) {
                  // Only the first matching tank row is updated.
                  cargaTanqueData = (CenshpCargaTanque) vListFound.elementAt(0);
              }

              if (cargaTanqueData == null) {
                  // The not-found message reports the load id, not the tank id.
                  final Object[] registerNotFound = {"TANK: " + lIdLoad}; //$NON-NLS-1$
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterNotFound", //$NON-NLS-1$
                                                                                           registerNotFound), 100);
              }
              if (cargaTanqueData.getOptimistLock() != tankData.getOptimistLock()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }
          }

          // Se rellenan los datos restante para dar de alta / modificar.
          if (!tankData.getVolumeIsNull()) {
              // The measured volume is written as both the volume and the final volume.
              cargaTanqueData.setVolumen(tankData.getVolume());
              cargaTanqueData.setVolumenFinal(tankData.getVolume());
          }

          if (!tankData.getLiquidTempIsNull()) {
              cargaTanqueData.setMediaTempLiquido(tankData.getLiquidTemp());
          }

          if (!tankData.getVaporTempIsNull()) {
              cargaTanqueData.setMediaTempVapor(tankData.getVaporTemp());
          }

          cargaTanqueData.setFecHorActExtended(dtDate);
          cargaTanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

          // Se añade o se modifica el registro.
          if (bInsert) {
              // Keys (load, tank, flag) are set only on insert. An update never moves a row to
              // another load or tank.
              cargaTanqueData.newId(header.getConn());
              cargaTanqueData.setIdCarga(lIdLoad);
              cargaTanqueData.setIdTanque(tankData.getIdTank());
              cargaTanqueData.setFAd(tankData.getFlagAD());
              cargaTanqueData.setFecHorCreacionExtended(dtDate);
              cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              cargaTanqueData.insert(header.getConn());
          } else {
              cargaTanqueData.update(header.getConn());
          }
      } catch (GcgcCorruptedRegisterException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"), -100); //$NON-NLS-1$
      } catch (SQLException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(-100,
                                          ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), //$NON-NLS-1$
                                          e.toString());
      } catch (BusinessRuleException e) {
          throw e;
      }
   }

    /**
     * Método encargado de generar el idetificador de carga.
     * 
     * @param  header ,objeto de cabecera con los datos de la sesion
     * @param  bundle ,bundle de la aplicación
     * @param  lIdVessel , identificador de un buque
     * @param  dDate , fecha para la que queremos obtener el identificador de carga
     * 
     * @return  código de carga que se debe dar a un registro de carga.
     * 
     * @throws BusinessRuleException
     * 
     */
    @SuppressWarnings("unchecked")
    public static String generateCodeLoad(final CenRqHeaderData header, final ResourceBundle bundle,
                                          final long lIdVessel, final Date dDate)
        throws BusinessRuleException {
        CenshpBuque buqueData = null;
        ArrayList lstResult = new ArrayList();
        RegOutBD reg = null;
        Log logInstance = null;
        String szCode = "";
        String szCodeFinal = "";
        String szVesselName = "";
        String szDate = "";
        String query = "";
        String szResult = "";
        int lon = 0;

        // The code suffix uses two-digit year, month and day.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd"); //$NON-NLS-1$

        logInstance = Log.getInstance();

        try {
            buqueData = CenshpBuque.read(header.getConn(), lIdVessel);
            // The vessel name needs at least three characters. The code prefix is those three
            // characters followed by six date digits, so lon is normally 9.
            szVesselName = buqueData.getNombre().substring(0, 3);

            szDate = formatter.format(dDate);
            szCode = szVesselName + szDate;
            lon = szCode.length();

            // Busca el mayor sufijo numérico ya usado para este prefijo y devuelve el siguiente.
            // Las comillas del prefijo se duplican para el literal SQL.
            query =
                    "select * from (select  to_number(substr(cod_carga," + lon + " +1)) + 1 from " //$NON-NLS-1$ //$NON-NLS-2$
                            + "(select  cod_carga, trim(translate(substr(cod_carga," + lon //$NON-NLS-1$
                            + " +1),'1234567890','          ')) as largo " //$NON-NLS-1$
                            + "from censhp_carga where substr(cod_carga,1," + lon + ") = '" + szCode.replace("'", "''") + "' ) where largo is null order by " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            + "nvl(to_number(substr(cod_carga," + lon + " +1)), 0) desc) where rownum  < 2"; //$NON-NLS-1$ //$NON-NLS-2$

            // Only codes whose text after the prefix is empty or all digits are considered. The
            // largest numeric suffix plus one is returned. For prefix P: if P, P1 and P2 exist,
            // the result is 3, giving P3. If only P exists, the result is null, giving P1.
            lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query, false);

            if (lstResult != null && !lstResult.isEmpty()) {
                reg = (RegOutBD) lstResult.get(0);
                szResult = reg.getString();

                if (szResult == null) {
                    szCodeFinal = szCode + "1"; //$NON-NLS-1$
                } else {
                    szCodeFinal = szCode + szResult;
                }
            } else {
                // When no code with this prefix exists yet, the first load gets the bare prefix
                // with no numeric suffix.
                szCodeFinal = szCode;
            }
        } catch (SQLException e) {
            logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                              + e.toString() + "]"); //$NON-NLS-1$
            throw new BusinessRuleException(-100,
                                            ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), //$NON-NLS-1$
                                            e.toString());
        }

        return szCodeFinal;
    }

}
