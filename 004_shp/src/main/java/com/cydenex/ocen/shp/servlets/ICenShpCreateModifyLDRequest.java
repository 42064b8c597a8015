/*
 * Describes the request for creating or modifying a load or discharge process: one outer structure
 * that registers four nested structures, Process, ProcessBefore, ProcessAfter and Tank, in that
 * order. Process holds the header values; ProcessBefore and ProcessAfter hold consumption,
 * temperature and pressure values; Tank is read as a list. Each constructor registers its
 * definitions with the ExchangeStructure base and stores the start index it returns, and every
 * getter reads at that index plus a fixed offset. The outer class reads instance 0 of the first
 * three structures and indexed instances of Tank.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;

public interface ICenShpCreateModifyLDRequest extends isf.servlets.Request, isf.servlets.IValidable {
  public Process getProcess() throws InvalidRequest;
  public ProcessBefore getProcessBefore() throws InvalidRequest;
  public ProcessAfter getProcessAfter() throws InvalidRequest;
  public int getTankCount() throws InvalidRequest;
  public Tank getTank(int nTank) throws InvalidRequest;
  public class __CenShpCreateModifyLD__ extends isf.servlets.ExchangeStructure {
    /**
     * Start index from appendComplexDefinitions; offsets 0 to 3 are Process, ProcessBefore,
     * ProcessAfter and Tank.
     */
    private int nInitialComplexDefinition;
    protected __CenShpCreateModifyLD__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // The order of this array fixes the offsets the getters use, for example Tank at start+3;
      // inserting an entry ahead of Tank would make getTank read a different structure.
      isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
      new Process(),
      new ProcessBefore(),
      new ProcessAfter(),
      new Tank()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenShpCreateModifyLD__() {
      // Both flags are false, so the swapped order in the protected constructor has no effect
      // here.
      this("CenShpCreateModifyLD", false, false);
      // Attached after this(...) returns, once all four complex definitions are registered.
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Process getProcess() throws InvalidRequest {
      // Reads only instance 0; the cast assumes that slot holds a Process.
      return (Process)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public ProcessBefore getProcessBefore() throws InvalidRequest {
      // Offset 1; like getProcess, only instance 0 is read.
      return (ProcessBefore)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    public ProcessAfter getProcessAfter() throws InvalidRequest {
      // Offset 2, instance 0 only.
      return (ProcessAfter)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
    }
    public int getTankCount() throws InvalidRequest {
      // Counts instances at offset 3, the same slot getTank reads from.
      return readFinalStructureForRead(nInitialComplexDefinition+3).readInstanceCount();
    }
    public Tank getTank(int nTank) throws InvalidRequest {
      // nTank is passed to readInstance with no range check here.
      return (Tank)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(nTank);
    }
  }
  public class Process extends isf.servlets.ExchangeStructure {
    /**
     * Start index from appendFields; the getters add offsets 0 to 12 to it.
     */
    private int nInitialField;
    protected Process(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Thirteen definitions. The getters read the inherited fields member, not this local array,
      // at nInitialField plus the position listed here.
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_Long("id_process", "Identificador de la carga o la descarga"),
      new isf.servlets.ExchangeVariable_String("LD_flag", "L-load D-discharge"),
      new isf.servlets.ExchangeVariable_Long("id_vessel", "identificador del buque"),
      new isf.servlets.ExchangeVariable_String("cargo", "Número de cargo"),
      new isf.servlets.ExchangeVariable_String("country", "Pais"),
      new isf.servlets.ExchangeVariable_Long("port", "Puerto"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist carga o descarga"),
      new isf.servlets.ExchangeVariable_Long("id_gc_num_seq", "ID del numero de secuencia"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock_seq", "optimist de la secuencia"),
      new isf.servlets.ExchangeVariable_Long("id_gc_num_seq_previous", "ID del numero de secuencia anterior"),
      new isf.servlets.ExchangeVariable_String("reference_cond", "condiciones de referencia en que se realiza la carga"),
      new isf.servlets.ExchangeVariable_String("consignatario", "Codigo del consignatario"),
      new isf.servlets.ExchangeVariable_String("flg_carga_descarga", "Flag que inidica si es una carga o una descarga")
      };
      nInitialField = appendFields(fields);
    }

    public Process() {
      // Both flags are false, as for the outer structure, and getProcess reads only instance 0 of
      // it.
      this("Process", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Long getIdProcess() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+0], false);
    }
    /**
     * LD_flag at offset 1 and flg_carga_descarga at offset 12 are separate definitions, read
     * independently by getLDFlag and getFlgCargaDescarga.
     */
    public String getLDFlag() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+1], false);
    }
    public Long getIdVessel() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+2], false);
    }
    public String getCargo() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+3], false);
    }
    public String getCountry() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+4], false);
    }
    /**
     * port is a Long while country at offset 4 is a String; each cast must match the
     * ExchangeVariable type at its offset.
     */
    public Long getPort() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+5], false);
    }
    public Long getOptimistLock() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+6], false);
    }
    /**
     * id_gc_num_seq and id_gc_num_seq_previous sit at offsets 7 and 9, with optimist_lock_seq at 8
     * between them.
     */
    public Long getIdGcNumSeq() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+7], false);
    }
    public Long getOptimistLockSeq() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+8], false);
    }
    public Long getIdGcNumSeqPrevious() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+9], false);
    }
    public String getReferenceCond() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+10], false);
    }
    public String getConsignatario() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+11], false);
    }
    /**
     * Offset 12 is the last of the thirteen definitions.
     */
    public String getFlgCargaDescarga() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+12], false);
    }
  }
  public class ProcessBefore extends isf.servlets.ExchangeStructure {
    /**
     * Start index from appendFields; offsets run 0 to 11.
     */
    private int nInitialField;
    protected ProcessBefore(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Twelve definitions. Unlike ProcessAfter, this one includes cooldown at offset 7, so every
      // later value sits one position higher here than there.
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_String("flag_ad", "Flag de datos de Antes o Despues"),
      new isf.servlets.ExchangeVariable_String("date_before", "Fecha de Inicio"),
      new isf.servlets.ExchangeVariable_Double("consumption", "consumo carga-descarga"),
      new isf.servlets.ExchangeVariable_Double("steam_temp", "Temperatura Vapor"),
      new isf.servlets.ExchangeVariable_Double("liquid_temp", "Temperatura Liquido"),
      new isf.servlets.ExchangeVariable_Double("pressure", "Presión Vapor"),
      new isf.servlets.ExchangeVariable_String("laytime_start", "Inicio Tiempo de Plancha"),
      new isf.servlets.ExchangeVariable_Double("cooldown", "Energía de Cooldown)"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist descarga before"),
      new isf.servlets.ExchangeVariable_Long("consum_unit", "Unidad del consumo"),
      new isf.servlets.ExchangeVariable_Long("consum_anomaly", "Anomalia del consumo"),
      new isf.servlets.ExchangeVariable_Double("lec_antorcha", "lectura medidor antorcha")
      };
      nInitialField = appendFields(fields);
    }

    public ProcessBefore() {
      // The registered name is Process_Before, which differs from the class name.
      this("Process_Before", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public String getFlagAd() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+0], false);
    }
    public String getDateBefore() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+1], false);
    }
    /**
     * Double values are read with a Double cast, matching the ExchangeVariable_Double at that
     * offset.
     */
    public Double getConsumption() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+2], false);
    }
    public Double getSteamTemp() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+3], false);
    }
    public Double getLiquidTemp() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+4], false);
    }
    public Double getPressure() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+5], false);
    }
    public String getLaytimeStart() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+6], false);
    }
    /**
     * cooldown, at offset 7, is defined only in ProcessBefore.
     */
    public Double getCooldown() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+7], false);
    }
    /**
     * Offset 8 here but 7 in ProcessAfter.getOptimistLock, because the extra cooldown entry shifts
     * it by one.
     */
    public Long getOptimistLock() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+8], false);
    }
    public Long getConsumUnit() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+9], false);
    }
    public Long getConsumAnomaly() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+10], false);
    }
    /**
     * Offset 11, the last of twelve.
     */
    public Double getLecAntorcha() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+11], false);
    }
  }
  public class ProcessAfter extends isf.servlets.ExchangeStructure {
    private int nInitialField;
    protected ProcessAfter(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Eleven definitions; date_after and laytime_end take the places of date_before and
      // laytime_start, and there is no cooldown, so for example consum_unit is offset 8 here and 9
      // in ProcessBefore.
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_String("flag_ad", "Flag de datos de Antes o Despues"),
      new isf.servlets.ExchangeVariable_String("date_after", "Fecha de Inicio"),
      new isf.servlets.ExchangeVariable_Double("consumption", "consumo carga-descarga"),
      new isf.servlets.ExchangeVariable_Double("steam_temp", "Temperatura Vapor"),
      new isf.servlets.ExchangeVariable_Double("liquid_temp", "Temperatura Liquido"),
      new isf.servlets.ExchangeVariable_Double("pressure", "Presión Vapor"),
      new isf.servlets.ExchangeVariable_String("laytime_end", "Fin Tiempo de Plancha"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist descarga after"),
      new isf.servlets.ExchangeVariable_Long("consum_unit", "Unidad del consumo"),
      new isf.servlets.ExchangeVariable_Long("consum_anomaly", "Anomalia del consumo"),
      new isf.servlets.ExchangeVariable_Double("lec_antorcha", "lectura medidor antorcha")
      };
      nInitialField = appendFields(fields);
    }

    public ProcessAfter() {
      // Registered as Process_After, not as the class name.
      this("Process_After", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public String getFlagAd() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+0], false);
    }
    public String getDateAfter() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+1], false);
    }
    public Double getConsumption() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+2], false);
    }
    public Double getSteamTemp() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+3], false);
    }
    public Double getLiquidTemp() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+4], false);
    }
    public Double getPressure() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+5], false);
    }
    /**
     * laytime_end is at offset 6, the same position as laytime_start in ProcessBefore; from offset
     * 7 onward the two classes diverge.
     */
    public String getLaytimeEnd() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+6], false);
    }
    public Long getOptimistLock() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+7], false);
    }
    public Long getConsumUnit() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+8], false);
    }
    public Long getConsumAnomaly() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+9], false);
    }
    /**
     * Offset 10, the last of eleven.
     */
    public Double getLecAntorcha() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+10], false);
    }
  }
  public class Tank extends isf.servlets.ExchangeStructure {
    /**
     * Start index from appendFields; offsets run 0 to 5.
     */
    private int nInitialField;
    protected Tank(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Six definitions, read at nInitialField plus their position. Tank has its own flag_ad at
      // offset 1, while ProcessBefore and ProcessAfter hold theirs at offset 0.
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_Long("id_tank", "identificador de tanque"),
      new isf.servlets.ExchangeVariable_String("flag_ad", "Flag de datos de Antes o Despues"),
      new isf.servlets.ExchangeVariable_Double("volume", "volumen por tanque"),
      new isf.servlets.ExchangeVariable_Double("t_gnl", "temperatura GNL por tanque"),
      new isf.servlets.ExchangeVariable_Double("t_boil_off", "temperatura BOIL-OFF por tanque"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist del tanque")
      };
      nInitialField = appendFields(fields);
    }

    public Tank() {
      // The literals bind as bRepeatable=true, bMandatory=true. Tank is still read as a list
      // through getTankCount and getTank.
      this("Tank", true, true);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Long getIdTank() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+0], false);
    }
    public String getFlagAd() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+1], false);
    }
    public Double getVolume() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+2], false);
    }
    /**
     * t_gnl and t_boil_off are offsets 3 and 4, both read with a Double cast.
     */
    public Double getTGnl() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+3], false);
    }
    public Double getTBoilOff() throws InvalidRequest {
      return (Double)readFieldValue(fields[nInitialField+4], false);
    }
    public Long getOptimistLock() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+5], false);
    }
  }
}
