/*
 * Carries one production entry for a group and start time: a comment, a list of incidence ids and
 * nine five-element lists. For each of volume, mass and energy there is a list of values (Double)
 * and two lists of codes (Long), the Mg and the Uni lists. Each slot stands for one quantity in
 * the fixed order feedGas, planGas, lngProd, lngRd, lngPlanRd, so index i means the same quantity
 * in all nine lists. An entry is filled either from a set-values request or through the public
 * setters, and the getters hand back the internal lists themselves.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.segas.servlets.ICenOpeProdSetValuesRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.ArrayList;

public class CenOpeProdGeneralData {

  /**
   * Start timestamp of the entry; the public constructors and setFechaIni set it, otherwise it
   * stays null.
   */
  private Timestamp _fecha_ini = null;
  private String _codGrupo = null;
  private String _codEquipo = null;
  private String _desComentario = null;
  /**
   * No constructor sets it, so it stays 0 until setPeriodo is called; getPeriodo widens it to
   * long.
   */
  private int _periodo = 0;
  private ArrayList alIncidencias = null;
  private ArrayList alVolumen = null;
  private ArrayList alMass = null;
  private ArrayList alEnergy = null;
  private ArrayList alVolumenMg = null;
  private ArrayList alMassMg = null;
  private ArrayList alEnergyMg = null;
  private ArrayList alVolumenUni = null;
  private ArrayList alMassUni = null;
  private ArrayList alEnergyUni = null;

  /**
   * Private, so only code inside this class can create an entry with empty lists and a null date
   * and group.
   */
  private CenOpeProdGeneralData() {
    alVolumen = new ArrayList();
    alMass = new ArrayList();
    alEnergy = new ArrayList();
    alVolumenMg = new ArrayList();
    alMassMg = new ArrayList();
    alEnergyMg = new ArrayList();
    alVolumenUni = new ArrayList();
    alMassUni = new ArrayList();
    alEnergyUni = new ArrayList();
    alIncidencias = new ArrayList();
  }
  
  /**
   * Leaves the equipment code and the comment null and all nine lists empty until the setters fill
   * them.
   */
  public CenOpeProdGeneralData(Timestamp fecha_Ini,String codGrupo) {
    alVolumen = new ArrayList();
    alMass = new ArrayList();
    alEnergy = new ArrayList();
    alVolumenMg = new ArrayList();
    alMassMg = new ArrayList();
    alEnergyMg = new ArrayList();
    alVolumenUni = new ArrayList();
    alMassUni = new ArrayList();
    alEnergyUni = new ArrayList();
    _fecha_ini = fecha_Ini;
    _codGrupo = codGrupo;
    alIncidencias = new ArrayList();
  }
  public CenOpeProdGeneralData(Timestamp fecha_Ini, String codGrupo,
                               String codEquipo, ICenOpeProdSetValuesRequest.Incidencias listIncid,
                               String tx,
                               ICenOpeProdSetValuesRequest.VolumenData volumenInfo,
                               ICenOpeProdSetValuesRequest.MassData massInfo,
                               ICenOpeProdSetValuesRequest.EnergyData energyInfo) throws
      InvalidRequest {
    alVolumen = new ArrayList();
    alMass = new ArrayList();
    alEnergy = new ArrayList();
    alVolumenMg = new ArrayList();
    alMassMg = new ArrayList();
    alEnergyMg = new ArrayList();
    alVolumenUni = new ArrayList();
    alMassUni = new ArrayList();
    alEnergyUni = new ArrayList();
    alIncidencias = new ArrayList();
    _fecha_ini = fecha_Ini;
    _codGrupo = codGrupo;
    _codEquipo = codEquipo;
    // A null comment becomes an empty string here, whereas setDesComentario stores null as given.
    if (tx == null)
      _desComentario = new String("");
    else
      _desComentario = new String(tx);

    // listIncid and its list must be non-null or this throws NullPointerException; each incidence
    // id is boxed as a Long in request order, and zero entries leave the list empty.
    ICenOpeProdSetValuesRequest.Incidencias.Lista iList = listIncid.getLista();

    int numIncid = iList.getIdSuinIncidenciasCount();
    if (numIncid > 0)
       for (int i=0;i<numIncid;i++)
          alIncidencias.add(new Long(iList.getIdSuinIncidencias(i)));

    // All three request blocks must be non-null; each one supplies one value and two codes per
    // quantity, read in the fixed slot order.
    ICenOpeProdSetValuesRequest.VolumenData.VolElement infoVol = volumenInfo.getVolElement();
    ICenOpeProdSetValuesRequest.MassData.MasElement infoMas = massInfo.getMasElement();
    ICenOpeProdSetValuesRequest.EnergyData.EneElement infoEne = energyInfo.getEneElement();

    // Indexes 0 to 4 here line up with the same indexes in alVolumenMg and alVolumenUni below, so
    // the three lists must keep the same length and order.
    alVolumen.add(new Double(infoVol.getFeedGas()));
    alVolumen.add(new Double(infoVol.getPlanGas()));
    alVolumen.add(new Double(infoVol.getLngProd()));
    alVolumen.add(new Double(infoVol.getLngRd()));
    alVolumen.add(new Double(infoVol.getLngPlanRd()));

    // Mg and Uni elements are stored as Long and values as Double, so readers must cast the
    // elements accordingly.
    alVolumenMg.add(new Long(infoVol.getCodMgFeed()));
    alVolumenMg.add(new Long(infoVol.getCodMgPlan()));
    alVolumenMg.add(new Long(infoVol.getCodMgLng()));
    alVolumenMg.add(new Long(infoVol.getCodMgLngRd()));
    alVolumenMg.add(new Long(infoVol.getCodMgLngPlanRd()));

    alVolumenUni.add(new Long(infoVol.getCodUniFeed()));
    alVolumenUni.add(new Long(infoVol.getCodUniPlan()));
    alVolumenUni.add(new Long(infoVol.getCodUniLng()));
    alVolumenUni.add(new Long(infoVol.getCodUniLngRd()));
    alVolumenUni.add(new Long(infoVol.getCodUniLngPlanRd()));

    alMass.add(new Double(infoMas.getFeedGas()));
    alMass.add(new Double(infoMas.getPlanGas()));
    alMass.add(new Double(infoMas.getLngProd()));
    alMass.add(new Double(infoMas.getLngRd()));
    alMass.add(new Double(infoMas.getLngPlanRd()));

    alMassMg.add(new Long(infoMas.getCodMgFeed()));
    alMassMg.add(new Long(infoMas.getCodMgPlan()));
    alMassMg.add(new Long(infoMas.getCodMgLng()));
    alMassMg.add(new Long(infoMas.getCodMgLngRd()));
    alMassMg.add(new Long(infoMas.getCodMgLngPlanRd()));

    alMassUni.add(new Long(infoMas.getCodUniFeed()));
    alMassUni.add(new Long(infoMas.getCodUniPlan()));
    alMassUni.add(new Long(infoMas.getCodUniLng()));
    alMassUni.add(new Long(infoMas.getCodUniLngRd()));
    alMassUni.add(new Long(infoMas.getCodUniLngPlanRd()));

    alEnergy.add(new Double(infoEne.getFeedGas()));
    alEnergy.add(new Double(infoEne.getPlanGas()));
    alEnergy.add(new Double(infoEne.getLngProd()));
    alEnergy.add(new Double(infoEne.getLngRd()));
    alEnergy.add(new Double(infoEne.getLngPlanRd()));

    alEnergyMg.add(new Long(infoEne.getCodMgFeed()));
    alEnergyMg.add(new Long(infoEne.getCodMgPlan()));
    alEnergyMg.add(new Long(infoEne.getCodMgLng()));
    alEnergyMg.add(new Long(infoEne.getCodMgLngRd()));
    alEnergyMg.add(new Long(infoEne.getCodMgLngPlanRd()));

    alEnergyUni.add(new Long(infoEne.getCodUniFeed()));
    alEnergyUni.add(new Long(infoEne.getCodUniPlan()));
    alEnergyUni.add(new Long(infoEne.getCodUniLng()));
    alEnergyUni.add(new Long(infoEne.getCodUniLngRd()));
    alEnergyUni.add(new Long(infoEne.getCodUniLngPlanRd()));
  }
  
  public void setFechaIni(Timestamp fecha_ini) {
    _fecha_ini = fecha_ini;
  }
  
  public void setCodGrupo(String codGrupo) {
    _codGrupo = codGrupo;
  }
  public void setCodEquipo(String codEquipo)
  {
    _codEquipo = codEquipo;
  }

  public void setPeriodo(int periodo)
  {
    _periodo = periodo;
  }

  /**
   * Keeps the caller's list itself, so later changes by the caller show through getIncidencias;
   * passing null makes getIncidencias return null.
   */
  public void setIncidencias(ArrayList inci)
  {
    alIncidencias = inci;
  }

  public void setDesComentario(String tx)
  {
    _desComentario = tx;
  }

  /**
   * The parameters come in the order (fG, pG, lngRd, lngPlanRd, lngProd), but lngProd is stored at
   * index 2 to match the request constructor; e.g. setVolumen(1, 2, 3, 4, 5) yields [1, 2, 5, 3,
   * 4].
   */
  public void setVolumen(double fG,double pG,double lngRd,double lngPlanRd,double lngProd)
  {
    // A new list replaces the old one instead of clearing it, so a list obtained earlier from
    // getVolumen keeps the previous values.
    alVolumen = null;
    alVolumen = new ArrayList();
    alVolumen.add(new Double(fG));
    alVolumen.add(new Double(pG));
    alVolumen.add(new Double(lngProd));
    alVolumen.add(new Double(lngRd));
    alVolumen.add(new Double(lngPlanRd));
  }
  
  /**
   * Same reordering as setVolumen: the last argument lands at index 2.
   */
  public void setVolumenMg(long fG,long pG,long lngRd,long lngPlanRd,long lngProd) {
      alVolumenMg = null;
      alVolumenMg = new ArrayList();
      alVolumenMg.add(new Long(fG));
      alVolumenMg.add(new Long(pG));
      alVolumenMg.add(new Long(lngProd));
      alVolumenMg.add(new Long(lngRd));
      alVolumenMg.add(new Long(lngPlanRd));
    }
  
  public void setVolumenUni(long fG,long pG,long lngRd,long lngPlanRd,long lngProd)
  {
      alVolumenUni = null;
      alVolumenUni = new ArrayList();
      alVolumenUni.add(new Long(fG));
      alVolumenUni.add(new Long(pG));
      alVolumenUni.add(new Long(lngProd));
      alVolumenUni.add(new Long(lngRd));
      alVolumenUni.add(new Long(lngPlanRd));
  }

  /**
   * Same positional rule as setVolumen, so callers must pass lngProd last; e.g. setEnergia(a, b,
   * c, d, e) stores [a, b, e, c, d].
   */
  public void setEnergia(double fG,double pG,double lngRd,double lngPlanRd,double lngProd)
  {
    alEnergy = null;
    alEnergy = new ArrayList();
    alEnergy.add(new Double(fG));
    alEnergy.add(new Double(pG));
    alEnergy.add(new Double(lngProd));
    alEnergy.add(new Double(lngRd));
    alEnergy.add(new Double(lngPlanRd));
  }

  public void setEnergiaMg(long fG,long pG,long lngRd,long lngPlanRd,long lngProd)
  {
    alEnergyMg = null;
    alEnergyMg = new ArrayList();
    alEnergyMg.add(new Long(fG));
    alEnergyMg.add(new Long(pG));
    alEnergyMg.add(new Long(lngProd));
    alEnergyMg.add(new Long(lngRd));
    alEnergyMg.add(new Long(lngPlanRd));
  }

  public void setEnergiaUni(long fG,long pG,long lngRd,long lngPlanRd,long lngProd)
  {
      alEnergyUni = null;
      alEnergyUni = new ArrayList();
      alEnergyUni.add(new Long(fG));
      alEnergyUni.add(new Long(pG));
      alEnergyUni.add(new Long(lngProd));
      alEnergyUni.add(new Long(lngRd));
      alEnergyUni.add(new Long(lngPlanRd));
    }
  
  /**
   * Mass values follow the same layout, replacing alMass with a fresh five-element list.
   */
  public void setMasa(double fG,double pG,double lngRd,double lngPlanRd,double lngProd)
    {
      alMass = null;
      alMass = new ArrayList();
      alMass.add(new Double(fG));
      alMass.add(new Double(pG));
      alMass.add(new Double(lngProd));
      alMass.add(new Double(lngRd));
      alMass.add(new Double(lngPlanRd));
    } 
  
  public void setMasaMg(long fG,long pG,long lngRd,long lngPlanRd,long lngProd) {
    alMassMg = null;
    alMassMg = new ArrayList();
    alMassMg.add(new Long(fG));
    alMassMg.add(new Long(pG));
    alMassMg.add(new Long(lngProd));
    alMassMg.add(new Long(lngRd));
    alMassMg.add(new Long(lngPlanRd));
  }
  
  /**
   * Mass unit codes use the same five-slot layout and the same reordering as the other setters.
   */
  public void setMasaUni(long fG,long pG,long lngRd,long lngPlanRd,long lngProd) {
      alMassUni = null;
      alMassUni = new ArrayList();
      alMassUni.add(new Long(fG));
      alMassUni.add(new Long(pG));
      alMassUni.add(new Long(lngProd));
      alMassUni.add(new Long(lngRd));
      alMassUni.add(new Long(lngPlanRd));
  }
  
  public Timestamp getFechaIni() {
    return (_fecha_ini);
  }
  
  public String getCodGrupo() {
    return (_codGrupo);
  }
  
  public String getCodEquipo() {
    return (_codEquipo);
  }
  
  public long getPeriodo() {
    return (_periodo);
  }

  public ArrayList getIncidencias()
  {
    return(alIncidencias);
  }

  /**
   * Null when the entry was built without a comment or after setDesComentario(null); the request
   * constructor never leaves it null.
   */
  public String getDesComentario()
  {
    return(_desComentario);
  }

  /**
   * Returns the live internal list; changes made through it change this entry, and the next
   * matching setter swaps in a new list.
   */
  public ArrayList getVolumen()
  {
    return(alVolumen);
  }

  public ArrayList getVolumenMg()
  {
    return(alVolumenMg);
  }
  
  public ArrayList getVolumenUni()
  {
    return(alVolumenUni);
  }
  
  public ArrayList getEnergia()
  {
    return(alEnergy);
  }

  public ArrayList getEnergiaMg()
  {
    return(alEnergyMg);
  }
  
  public ArrayList getEnergiaUni()
  {
    return(alEnergyUni);
  }

  public ArrayList getMasa()
  {
    return(alMass);
  }

  public ArrayList getMasaMg()
  {
    return(alMassMg);
  }
  
  public ArrayList getMasaUni()
  {
    return(alMassUni);
  }
    
}
