/*
 * Holds one generating group's availability over a time interval (nominal and available power,
 * execution agreement, outage dates) and derives from it the hours, possible energy and
 * unavailable energy. The calcular overloads fill the derived fields; calcularIndispNoGest is the
 * combined entry point. It first runs calculateIndispNoGestPeriod, which clips each matching
 * unavailability record to this interval and to the tariff periods and stores the resulting
 * non-manageable energy. It then either substitutes that energy for the unavailable energy or
 * recomputes it with calcular(), depending on how far the request date lies from the start date.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

public class CenOpeDatoEnergia
{
  private Timestamp fecHorIni;
  private Timestamp fecHorFin;
  private double potDisponible;
  private double potIndisponible;
  private double potNominal;
  private double energiaPosible;
  private double energiaIndisponible;
  /**
   * Hours between fecHorIni and fecHorFin; stays 0 until one of the calcular overloads runs.
   */
  private double tiempo;
  private double potMax;
  private double potMin;
  private String codGrupo;
  /**
   * calcularIndispNoGest reads this: 0 allows the non-manageable substitution, and 1 stops the
   * plain recalculation.
   */
  private int acuerdoEjecucion;
  private Timestamp fecHorSolDescargo;
  private Timestamp fecHorIniDescargo;
  private Timestamp fecHorFinDescargo;
  /**
   * Non-manageable unavailable energy, rounded to two decimals when set through calcular(double).
   */
  private double enerIndisNoGest;

  public CenOpeDatoEnergia()
  {
  }

  /**
   * Leaves potMax, potMin and the outage start and end dates unset; the derived energies stay 0
   * until a calcular overload is called.
   */
  public CenOpeDatoEnergia(String sCodGrupo, Timestamp tInicio, Timestamp tFin,
    double dPotDisponible, double dPotNominal, int iAcuerdoEjecucion, Timestamp solDescargo)
  {
    this.codGrupo = sCodGrupo;
    this.fecHorIni = tInicio;
    this.fecHorFin = tFin;
    this.potDisponible = dPotDisponible;
    this.potNominal = dPotNominal;
    this.acuerdoEjecucion = iAcuerdoEjecucion;
    this.fecHorSolDescargo = solDescargo;

  }

  public void setEnergiaIndisponibleNoGest(double dEnerIndisNoGest)
  {
    this.enerIndisNoGest = dEnerIndisNoGest;
  }

  public double getEnergiaIndisponibleNoGest()
  {
    return this.enerIndisNoGest;
  }

  /**
   * Any non-zero value counts, including a negative one.
   */
  public boolean tieneIndispNoGest()
  {
    if (this.enerIndisNoGest != 0.0000)
      return (true);
    else
      return (false);
  }

  public void setAcuerdoEjecucion(int bAcuerdoEjecucion)
  {
    this.acuerdoEjecucion = bAcuerdoEjecucion;
  }

  public int getAcuerdoEjecucion()
  {
    return this.acuerdoEjecucion;
  }

  public Timestamp getFecHorSolDescargo()
  {
    return this.fecHorSolDescargo;
  }

  public void setfecHorSolDescargo(Timestamp tfecHorSolDescargo)
  {
    this.fecHorSolDescargo = tfecHorSolDescargo;
  }

  public Timestamp getFecHorIniDescargo()
  {
    return this.fecHorIniDescargo;
  }

  public void setfecHorIniDescargo(Timestamp tFecHorIniDescargo)
  {
    this.fecHorIniDescargo = tFecHorIniDescargo;
  }

  public Timestamp getFecHorFinDescargo()
  {
    return this.fecHorFinDescargo;
  }

  public void setFecHorFinDescargo(Timestamp tFecHorFinDescargo)
  {
    this.fecHorFinDescargo = tFecHorFinDescargo;
  }

  public String getCodGrupo()
  {
    return this.codGrupo;
  }

  public void setCodGrupo(String cCodGrupo)
  {
    this.codGrupo = cCodGrupo;
  }

  public void setPotMax(double nPotMax)
  {
    this.potMax = nPotMax;
  }

  public double getPotMax()
  {
    return this.potMax;
  }

  public void setPotMin(double nPotMin)
  {
    this.potMin = nPotMin;
  }

  public double getPotMin()
  {
    return this.potMin;
  }

  public void setPotDisponible(double pot)
  {
    this.potDisponible = pot;
  }

  public double getPotDisponible()
  {
    return this.potDisponible;
  }

  public void setPotNominal(double pot)
  {
    this.potNominal = pot;
  }

  public double getPotNominal()
  {
    return this.potNominal;
  }

  public double getEnergiaPosible()
  {
    return this.energiaPosible;
  }

  public double getEnergiaIndisponible()
  {
    return this.energiaIndisponible;
  }

  public double getPotIndisponible()
  {
    return this.potIndisponible;
  }

  public Timestamp getFecHorIni()
  {
    return this.fecHorIni;
  }

  public void setFecHorIni(Timestamp fIni)
  {
    this.fecHorIni = fIni;
  }

  public Timestamp getFecHorFin()
  {
    return this.fecHorFin;
  }

  public void setFecHorFin(Timestamp fFin)
  {
    this.fecHorFin = fFin;
  }

  public double getTiempo()
  {
    return this.tiempo;
  }

  /**
   * Example: nominal 100, available 60 over 3 hours gives energiaPosible 300.00, potIndisponible
   * 40 and energiaIndisponible 120.00.
   */
  public void calcular()
  {
    this.tiempo = CenOpeDateHelper.getHoursBetweenDates(this.fecHorIni, this.fecHorFin);
    this.energiaPosible = getScaled(this.potNominal * this.tiempo, 2);

    this.potIndisponible = this.potNominal - this.potDisponible;
    // An empty interval reports no unavailable power, so potIndisponible is 0 rather than nominal
    // minus available.
    if (this.tiempo == 0)
      this.potIndisponible = 0;
    this.energiaIndisponible = getScaled(this.potIndisponible * this.tiempo, 2);
  }

  /**
   * Possible energy is taken over the given interval's length, while unavailable energy still uses
   * this record's own hours.
   */
  public void calcular(Timestamp fInicioIntervalo, Timestamp fFinIntervalo)
  {
    double tiempoIntervalo;

    tiempoIntervalo=CenOpeDateHelper.getHoursBetweenDates(fInicioIntervalo,fFinIntervalo);
    this.tiempo = CenOpeDateHelper.getHoursBetweenDates(this.fecHorIni, this.fecHorFin);
    this.energiaPosible = getScaled(this.potNominal * tiempoIntervalo, 2);

    this.potIndisponible = this.potNominal - this.potDisponible;
    if (this.tiempo == 0)
      this.potIndisponible = 0;
    this.energiaIndisponible = getScaled(this.potIndisponible * this.tiempo, 2);
  }

  /**
   * Sets only tiempo, energiaPosible and the non-manageable energy; potIndisponible and
   * energiaIndisponible keep their previous values.
   */
  public void calcular(double energIndiTotal)
  {
    this.tiempo = CenOpeDateHelper.getHoursBetweenDates(this.fecHorIni, this.fecHorFin);
    this.energiaPosible = getScaled(this.potNominal * this.tiempo, 2);
    this.enerIndisNoGest = getScaled(energIndiTotal, 2);
  }

  /**
   * Requires fecHorSolDescargo to be set whenever fecHorIni is, since both go into the day
   * difference; a null fecHorIni skips everything.
   */
  public void calcularIndispNoGest(Vector vTarifPeriod, Vector vTarifGroup, Vector vDatosIndisp)
    throws CenBusinessRuleException
  {
    if (this.fecHorIni != null) {
      // The hour difference is divided by 24 and made absolute, so a request after the start
      // counts the same as one before it.
      double diffDaysBetweenIngeDege = Math.abs(CenOpeDateHelper.getHoursBetweenDates(this.fecHorSolDescargo, this.fecHorIni)/24);
      boolean bCheckTarifGroup=checkTarifGroup(vTarifGroup);
      // Must run before tieneIndispNoGest below, which reads the non-manageable energy this call
      // stores.
      calculateIndispNoGestPeriod(vDatosIndisp,vTarifPeriod);
      // Past the manageability limit, the non-manageable energy replaces the unavailable energy
      if (diffDaysBetweenIngeDege > CenOpeShared.getOpeIndGenLimiteGestionabilidad()) {
        if (this.tieneIndispNoGest()) {
          if(bCheckTarifGroup) {
            // When any of these checks fails past the limit, energiaIndisponible keeps whatever
            // value it already had.
            if (this.getAcuerdoEjecucion() == 0)
              this.energiaIndisponible = this.enerIndisNoGest;
          }
        }
      } else
        if (this.getAcuerdoEjecucion() != 1)
          this.calcular();
    }
  }

  /**
   * Sums, over the records of the same group (case-insensitive code match), the record's
   * unavailable power times the hours its overlap with this interval falls inside tariff periods.
   * The total is then stored through calcular(double).
   */
  public void calculateIndispNoGestPeriod(Vector vDatosIndisp, Vector vTarifPeriod)
  {  
    CenOpeDatoEnergia tempIndisp;
    Iterator iDatosIndisp=vDatosIndisp.iterator();
    Timestamp tFecIniIndis=null;
    Timestamp tFecFinIndis=null;
    double energIndiTotal=0;
    double numHoursInTarifPeriodIndisp=0;
    
    while(iDatosIndisp.hasNext()){
      // Resetting the overlap bounds on each pass keeps a record that does not overlap from
      // reusing the previous record's window.
      tFecIniIndis=null;
      tFecFinIndis=null;
      numHoursInTarifPeriodIndisp=0;
      tempIndisp=(CenOpeDatoEnergia)iDatosIndisp.next();
      if(this.codGrupo.equalsIgnoreCase(tempIndisp.getCodGrupo())){
        // The four branches are: this interval inside the record, this start inside the record,
        // this end inside the record, and the record inside this interval.
        if(this.getFecHorIni().compareTo(tempIndisp.getFecHorIni())>=0 && this.getFecHorFin().compareTo(tempIndisp.getFecHorFin())<=0){
          tFecIniIndis=this.getFecHorIni();
          tFecFinIndis=this.getFecHorFin();
        }else{
          if(this.getFecHorIni().compareTo(tempIndisp.getFecHorIni())>=0 && this.getFecHorIni().compareTo(tempIndisp.getFecHorFin())<=0){
            tFecIniIndis=this.getFecHorIni();
            tFecFinIndis=tempIndisp.getFecHorFin();
          }else{
            // Example: this 08:00–12:00 and record 10:00–14:00 fail the first two tests and match
            // here, giving the window 10:00–12:00.
            if(this.getFecHorFin().compareTo(tempIndisp.getFecHorIni())>=0 && this.getFecHorFin().compareTo(tempIndisp.getFecHorFin())<=0){
              tFecIniIndis=tempIndisp.getFecHorIni();
              tFecFinIndis=this.getFecHorFin();
            }else{
              if(this.getFecHorIni().compareTo(tempIndisp.getFecHorIni())<=0 && this.getFecHorFin().compareTo(tempIndisp.getFecHorFin())>=0){
                tFecIniIndis=tempIndisp.getFecHorIni();
                tFecFinIndis=tempIndisp.getFecHorFin();
              }
            }
          }
        }
        if(tFecIniIndis!=null && tFecFinIndis!=null){
          numHoursInTarifPeriodIndisp=checkTarifPeriodIndisp(vTarifPeriod,tFecIniIndis,tFecFinIndis);
          if(numHoursInTarifPeriodIndisp!=0){
            // Uses the record's potIndisponible as last set by its own calcular(); a record never
            // calculated contributes 0.
            energIndiTotal+=(tempIndisp.getPotIndisponible()*numHoursInTarifPeriodIndisp);
          }
        }
      }
    }
    this.calcular(energIndiTotal);
  }

 /**
  * @return numero de horas de las indisponibilidades con el tarifPeriod
  */
  private double checkTarifPeriodIndisp(Vector tarifPeriod, Timestamp tFecIniIndis, Timestamp tFecFinIndis){
    // Adds the overlap of the window with each tariff period in turn, so hours are counted once
    // per matching period. Example: window 10:00–12:00 and period 11:00–18:00 match the third
    // branch and add 1 hour.
    double numHours=0;
    Iterator iTarifPeriod = tarifPeriod.listIterator();
    CenopeIngeIndispConfPerData tempTarifPeriod;
    if(tFecIniIndis!=null && tFecFinIndis!=null){

      while(iTarifPeriod.hasNext()){
        tempTarifPeriod=(CenopeIngeIndispConfPerData)iTarifPeriod.next();
        if(tFecIniIndis.compareTo(tempTarifPeriod.getFechaInicio())>=0 && tFecFinIndis.compareTo(tempTarifPeriod.getFechaFin())<=0){
          numHours+=CenOpeDateHelper.getHoursBetweenDates(tFecIniIndis,tFecFinIndis);
        }else{
          if(tFecIniIndis.compareTo(tempTarifPeriod.getFechaInicio())>=0 && tFecIniIndis.compareTo(tempTarifPeriod.getFechaFin())<0){
            numHours+=CenOpeDateHelper.getHoursBetweenDates(tFecIniIndis,new Timestamp(tempTarifPeriod.getFechaFin().getTime()));
          }else{
            // The strict comparisons here and in the branch above leave out a window that only
            // touches a period boundary.
            if(tFecFinIndis.compareTo(tempTarifPeriod.getFechaInicio())>0 && tFecFinIndis.compareTo(tempTarifPeriod.getFechaFin())<=0){
              numHours+=CenOpeDateHelper.getHoursBetweenDates(new Timestamp(tempTarifPeriod.getFechaInicio().getTime()),tFecFinIndis);
            }else{
              if(tFecIniIndis.compareTo(tempTarifPeriod.getFechaInicio())<0 && tFecFinIndis.compareTo(tempTarifPeriod.getFechaFin())>0){
                numHours+=CenOpeDateHelper.getHoursBetweenDates(new Timestamp(tempTarifPeriod.getFechaInicio().getTime()), new Timestamp(tempTarifPeriod.getFechaFin().getTime()));
              }
            } 
          }
        }        
      }    
    }
    return(numHours);
  }

  /**
   * True when any tariff-group entry's sequential id equals this group's code read as a number.
   */
  private boolean checkTarifGroup(Vector vTarifGroup){
    CenopeIngeIndispConfGru tempTarifGroup;
    Iterator iTarifGroup=vTarifGroup.listIterator();
    while(iTarifGroup.hasNext()){
      tempTarifGroup=(CenopeIngeIndispConfGru)iTarifGroup.next();
      // new Long throws NumberFormatException when codGrupo is not a decimal number.
      if(tempTarifGroup.getIdSecuencialElementos()==(new Long(this.codGrupo)).longValue())
        return(true);
    }
    return(false);
  } 
    

  /**
   * Converts the raw millisecond difference to hours at 3.6e6 ms per hour, so 90 minutes gives
   * 1.5. A null start gives 0.
   */
  public static double restaFechasSinCambioHorario(java.sql.Timestamp fInicio, java.sql.Timestamp fFin)
  {
    double t = 0;
    if (fInicio != null) {
      t = (fFin.getTime() - fInicio.getTime()) / 3.6e6;

    }
    else
      t = 0;
    return t;
  }

  public static double getScaled(double value, int scale)
  {
    double result = value;
    // Building from the decimal string rounds the value as printed: 2.345 becomes 2.35, whereas
    // the binary double would round down to 2.34.
    BigDecimal bd = new BigDecimal("" + value);
    bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
    result = bd.doubleValue();

    return result;
  }

}
