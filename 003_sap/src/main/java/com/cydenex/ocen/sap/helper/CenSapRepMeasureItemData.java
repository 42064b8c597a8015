package com.cydenex.ocen.sap.helper;

import java.util.ArrayList;

/**
 * Bean de datos para almacenar la información de los items de mediciones del
 * reporte de mediciones.
 * 
 */
public class CenSapRepMeasureItemData {

  // -----------------------------// Atributos de la clase //

  private String szLabelItem = null;

  private Measure meaPrincipal = null;

  private Measure meaReserve = null;

  // ---------------------------// Constructor //

  /**
   * Constructor con la etiqueta del ítem
   */
  public CenSapRepMeasureItemData(String labelItem) {
    szLabelItem = labelItem;
  } // m:CenSapRepMeasureItemData()

  // -----------------------------// Métodos Públicos //

  /**
   * Devuelve si el ítem es vacío.
   * 
   * @return
   */
  public boolean isEmpty() {
    // An item is empty only when neither a principal nor a reserve measure is set.
    return meaPrincipal == null && meaReserve == null;
  } // m:isEmpty()

  /**
   * Devuelve el atributo szLabelItem.
   * 
   * @return the atributo szLabelItem
   */
  public String getLabelItem() {
    return szLabelItem;
  }

  /**
   * Asigna el atributo szLabelItem.
   * 
   * @param szLabelItem
   *            el atributo szLabelItem a asignar.
   */
  public void setLabelItem(String szLabelItem) {
    this.szLabelItem = szLabelItem;
  }

  /**
   * Devuelve el atributo meaPrincipal.
   * 
   * @return the atributo meaPrincipal
   */
  public Measure getPrincipal() {
    return meaPrincipal;
  }

  /**
   * Asigna el atributo meaPrincipal.
   * 
   * @param meaPrincipal
   *            el atributo meaPrincipal a asignar.
   */
  public void setPrincipal(Measure meaPrincipal) {
    this.meaPrincipal = meaPrincipal;
  }

  /**
   * Devuelve el atributo meaReserve.
   * 
   * @return the atributo meaReserve
   */
  public Measure getReserve() {
    return meaReserve;
  }

  /**
   * Asigna el atributo meaReserve.
   * 
   * @param meaReserve
   *            el atributo meaReserve a asignar.
   */
  public void setReserve(Measure meaReserve) {
    this.meaReserve = meaReserve;
  }

  // -----------------------------// Subclases //

  /**
   * Bean de datos de para almacenar la información de las mediciones.
   * 
   */
  public static class Measure {

    // -----------------------------// Atributos de la clase //
    private String szDesMeasure = null;

    private int iRowSpan = 0;

    private ArrayList lstForm = null;

    // ---------------------------// Constructor //

    /**
     * Constructor con la descripción de la medición
     */
    public Measure(String desMeasure) {
      szDesMeasure = desMeasure;
      lstForm = new ArrayList(1);
    } // m:Measure()

    // -----------------------------// Métodos Públicos //

    /**
     * Devuelve el atributo iRowSpan.
     * 
     * @return the atributo iRowSpan
     */
    public int getRowSpan() {
      // Never below 1, so a measure without formulas still takes one row.
      return Math.max(iRowSpan, 1);
    }

    /**
     * Asigna el atributo iRowSpan.
     * 
     * @param rowSpan
     *            el atributo iRowSpan a asignar.
     */
    public void setRowSpan(int rowSpan) {
      // Replaces the accumulated span, and later addForm calls add on top of it.
      iRowSpan = rowSpan;
    }

    /**
     * Devuelve el atributo lstForm.
     * 
     * @return the atributo lstForm
     */
    public ArrayList getForm() {
      return lstForm;
    }

    /**
     * Agrega una fórmula.
     * 
     * @param form
     */
    public void addForm(Formula form) {
      lstForm.add(form);
      // Adds the formula's span at the time of the call, at least 1. Constants added to the
      // formula afterwards are not counted, so fill a formula before adding it. Formulas with 2
      // and 0 constants give 2 + 1 = 3.
      iRowSpan += form.getRowSpan();
    }

    /**
     * Devuelve el atributo szDesMeasure.
     * 
     * @return the atributo szDesMeasure
     */
    public String getDesMeasure() {
      return szDesMeasure;
    }

    /**
     * Asigna el atributo szDesMeasure.
     * 
     * @param szDesMeasure
     *            el atributo szDesMeasure a asignar.
     */
    public void setDesMeasure(String szDesMeasure) {
      this.szDesMeasure = szDesMeasure;
    }

  }

  /**
   * Bean de datos para almacenar la información de las Fórmulas.
   * 
   */
  public static class Formula {

    // -----------------------------// Atributos de la clase //
    private String szDesFor = null;

    private int iRowSpan = 0;

    private ArrayList lstConst = null;

    // ---------------------------// Constructor //

    /**
     * Constructor con la descripción de la fórmula
     */
    public Formula(String desForm) {
      szDesFor = desForm;
      lstConst = new ArrayList(1);
    } // m:Formula()

    // -----------------------------// Métodos Públicos //

    /**
     * Devuelve el atributo iRowSpan.
     * 
     * @return the atributo iRowSpan
     */
    public int getRowSpan() {
      // Never below 1, so a formula without constants still takes one row.
      return Math.max(iRowSpan, 1);
    }

    /**
     * Asigna el atributo iRowSpan.
     * 
     * @param rowSpan
     *            el atributo iRowSpan a asignar.
     */
    public void setRowSpan(int rowSpan) {
      iRowSpan = rowSpan;
    }

    /**
     * Devuelve el atributo lstConst.
     * 
     * @return the atributo lstConst
     */
    public ArrayList getConst() {
      return lstConst;
    }

    /**
     * Agrega una constante.
     * 
     * @param cons
     */
    public void addConst(String cons) {
      lstConst.add(cons);
      // The span follows the constant count and overrides any value set by setRowSpan; three
      // constants give 3.
      iRowSpan = lstConst.size();
    }

    /**
     * Devuelve el atributo szDesFor.
     * 
     * @return the atributo szDesFor
     */
    public String getDesFor() {
      return szDesFor;
    }

    /**
     * Asigna el atributo szDesFor.
     * 
     * @param szDesFor
     *            el atributo szDesFor a asignar.
     */
    public void setDesFor(String szDesFor) {
      this.szDesFor = szDesFor;
    }

  }

} // End of the class
