/*
 * Holds one record's shared column values as private fields behind public get/set pairs, with no
 * logic between them: each setter stores its argument as given and each getter returns what was
 * last stored, or null if nothing was stored yet. The class is abstract, so the values live in
 * instances of subclasses, which inherit every accessor. The numbered slots are separate fields
 * rather than arrays, six per group, so code that reads or fills them goes slot by slot by name.
 * No field depends on another, and no call order is needed.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

/**
 * The columns the descargo and SEOS load sheets share: position, generation, applicant, daily
 * restoration hours, zones and the numbered slots (maniobras and the EOL, EZT, jefe de trabajo,
 * AZT and equipo de trabajo contacts, up to six each). {@link CenOpeDeliBeanHelper} and
 * {@link CenOpeDeliBeanSeosHelper} add the columns of their own sheet.
 */
public abstract class CenOpeDeliBeanBaseHelper {
    /**
     * The first eight fields hold one value per record. A null in any of them is stored and
     * returned as is, because no accessor checks its argument.
     */
    private String posicion;
    private String generacion;
    private String solicitante;
    /**
     * Both times are java.util.Date objects kept by reference: the setter stores the caller's own
     * object and the getter hands back that same object, so changing it elsewhere changes the
     * stored value too. Nothing in this class compares the start with the end.
     */
    private Date horaIniReposicion;
    private Date horaFinReposicion;
    /**
     * Both peticionario and solicitante are separate String fields; setting one leaves the other
     * untouched.
     */
    private String peticionario;
    private String zonaDescargo;
    private String zonaTrabajo;
    /**
     * These are six man slots of three fields each: an Integer Numero and two Strings. Numero is a
     * wrapper type, so an empty slot holds null, and unboxing it, as in int n = getManNumero3(),
     * throws NullPointerException when the slot is null.
     */
    private Integer manNumero1;
    private String manResponsable1;
    private String manActuacion1;
    private Integer manNumero2;
    private String manResponsable2;
    private String manActuacion2;
    private Integer manNumero3;
    private String manResponsable3;
    private String manActuacion3;
    private Integer manNumero4;
    private String manResponsable4;
    private String manActuacion4;
    private Integer manNumero5;
    private String manResponsable5;
    private String manActuacion5;
    private Integer manNumero6;
    private String manResponsable6;
    private String manActuacion6;
    /**
     * The eol slots, and the ezt, jt, azt and et groups after them, share one layout: Numero as an
     * Integer, then Nombre, Empresa and Telefono as Strings, numbered 1 to 6. Because Telefono is
     * a String, text such as leading zeros or a plus sign is kept, which an Integer would drop.
     */
    private Integer eolNumero1;
    private String eolNombre1;
    private String eolEmpresa1;
    private String eolTelefono1;
    private Integer eolNumero2;
    private String eolNombre2;
    private String eolEmpresa2;
    private String eolTelefono2;
    private Integer eolNumero3;
    private String eolNombre3;
    private String eolEmpresa3;
    private String eolTelefono3;
    private Integer eolNumero4;
    private String eolNombre4;
    private String eolEmpresa4;
    private String eolTelefono4;
    private Integer eolNumero5;
    private String eolNombre5;
    private String eolEmpresa5;
    private String eolTelefono5;
    private Integer eolNumero6;
    private String eolNombre6;
    private String eolEmpresa6;
    private String eolTelefono6;
    /**
     * The ezt slots 1 to 6 use the same four-field layout as the eol group. Each field stands
     * alone, so a slot can have a name with a null number, or the reverse.
     */
    private Integer eztNumero1;
    private String eztNombre1;
    private String eztEmpresa1;
    private String eztTelefono1;
    private Integer eztNumero2;
    private String eztNombre2;
    private String eztEmpresa2;
    private String eztTelefono2;
    private Integer eztNumero3;
    private String eztNombre3;
    private String eztEmpresa3;
    private String eztTelefono3;
    private Integer eztNumero4;
    private String eztNombre4;
    private String eztEmpresa4;
    private String eztTelefono4;
    private Integer eztNumero5;
    private String eztNombre5;
    private String eztEmpresa5;
    private String eztTelefono5;
    private Integer eztNumero6;
    private String eztNombre6;
    private String eztEmpresa6;
    private String eztTelefono6;
    /**
     * The jt slots. Adding a seventh slot to any group needs a new field for each column plus its
     * getter and setter, because no array or list backs these groups.
     */
    private Integer jtNumero1;
    private String jtNombre1;
    private String jtEmpresa1;
    private String jtTelefono1;
    private Integer jtNumero2;
    private String jtNombre2;
    private String jtEmpresa2;
    private String jtTelefono2;
    private Integer jtNumero3;
    private String jtNombre3;
    private String jtEmpresa3;
    private String jtTelefono3;
    private Integer jtNumero4;
    private String jtNombre4;
    private String jtEmpresa4;
    private String jtTelefono4;
    private Integer jtNumero5;
    private String jtNombre5;
    private String jtEmpresa5;
    private String jtTelefono5;
    private Integer jtNumero6;
    private String jtNombre6;
    private String jtEmpresa6;
    private String jtTelefono6;
    /**
     * The azt slots 1 to 6, laid out like the contact groups above.
     */
    private Integer aztNumero1;
    private String aztNombre1;
    private String aztEmpresa1;
    private String aztTelefono1;
    private Integer aztNumero2;
    private String aztNombre2;
    private String aztEmpresa2;
    private String aztTelefono2;
    private Integer aztNumero3;
    private String aztNombre3;
    private String aztEmpresa3;
    private String aztTelefono3;
    private Integer aztNumero4;
    private String aztNombre4;
    private String aztEmpresa4;
    private String aztTelefono4;
    private Integer aztNumero5;
    private String aztNombre5;
    private String aztEmpresa5;
    private String aztTelefono5;
    private Integer aztNumero6;
    private String aztNombre6;
    private String aztEmpresa6;
    private String aztTelefono6;
    /**
     * The et slots are the last group. Slot 6 here holds the last fields of the class.
     */
    private Integer etNumero1;
    private String etNombre1;
    private String etEmpresa1;
    private String etTelefono1;
    private Integer etNumero2;
    private String etNombre2;
    private String etEmpresa2;
    private String etTelefono2;
    private Integer etNumero3;
    private String etNombre3;
    private String etEmpresa3;
    private String etTelefono3;
    private Integer etNumero4;
    private String etNombre4;
    private String etEmpresa4;
    private String etTelefono4;
    private Integer etNumero5;
    private String etNombre5;
    private String etEmpresa5;
    private String etTelefono5;
    private Integer etNumero6;
    private String etNombre6;
    private String etEmpresa6;
    private String etTelefono6;

    /**
     * The accessors follow the JavaBeans get/set naming, so the property name seen by
     * introspection (posicion here) comes from the method name. Renaming a method renames the
     * property for any code that binds to it by name.
     */
    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getGeneracion() {
        return generacion;
    }

    public void setGeneracion(String generacion) {
        this.generacion = generacion;
    }

    public String getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(String solicitante) {
        this.solicitante = solicitante;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
     * record as well.
     */
    public Date getHoraIniReposicion() {
        return horaIniReposicion;
    }

    /**
     * Null is accepted and clears the start time. The end time is not touched.
     */
    public void setHoraIniReposicion(Date horaIniReposicion) {
        this.horaIniReposicion = horaIniReposicion;
    }

    public Date getHoraFinReposicion() {
        return horaFinReposicion;
    }

    /**
     * As with the start time, the reference is kept exactly as passed.
     */
    public void setHoraFinReposicion(Date horaFinReposicion) {
        this.horaFinReposicion = horaFinReposicion;
    }

    public String getPeticionario() {
        return peticionario;
    }

    public void setPeticionario(String peticionario) {
        this.peticionario = peticionario;
    }

    public String getZonaDescargo() {
        return zonaDescargo;
    }

    public void setZonaDescargo(String zonaDescargo) {
        this.zonaDescargo = zonaDescargo;
    }

    public String getZonaTrabajo() {
        return zonaTrabajo;
    }

    public void setZonaTrabajo(String zonaTrabajo) {
        this.zonaTrabajo = zonaTrabajo;
    }

    /**
     * Returns null for a slot that was never set. Callers that need an int must check for null
     * before unboxing.
     */
    public Integer getManNumero1() {
        return manNumero1;
    }

    /**
     * Accepts null to empty the number. The responsable and actuacion of slot 1 stay as they were.
     */
    public void setManNumero1(Integer manNumero1) {
        this.manNumero1 = manNumero1;
    }

    public String getManResponsable1() {
        return manResponsable1;
    }

    public void setManResponsable1(String manResponsable1) {
        this.manResponsable1 = manResponsable1;
    }

    public String getManActuacion1() {
        return manActuacion1;
    }

    public void setManActuacion1(String manActuacion1) {
        this.manActuacion1 = manActuacion1;
    }

    public Integer getManNumero2() {
        return manNumero2;
    }

    public void setManNumero2(Integer manNumero2) {
        this.manNumero2 = manNumero2;
    }

    public String getManResponsable2() {
        return manResponsable2;
    }

    public void setManResponsable2(String manResponsable2) {
        this.manResponsable2 = manResponsable2;
    }

    public String getManActuacion2() {
        return manActuacion2;
    }

    public void setManActuacion2(String manActuacion2) {
        this.manActuacion2 = manActuacion2;
    }

    public Integer getManNumero3() {
        return manNumero3;
    }

    public void setManNumero3(Integer manNumero3) {
        this.manNumero3 = manNumero3;
    }

    public String getManResponsable3() {
        return manResponsable3;
    }

    public void setManResponsable3(String manResponsable3) {
        this.manResponsable3 = manResponsable3;
    }

    public String getManActuacion3() {
        return manActuacion3;
    }

    public void setManActuacion3(String manActuacion3) {
        this.manActuacion3 = manActuacion3;
    }

    public Integer getManNumero4() {
        return manNumero4;
    }

    public void setManNumero4(Integer manNumero4) {
        this.manNumero4 = manNumero4;
    }

    public String getManResponsable4() {
        return manResponsable4;
    }

    public void setManResponsable4(String manResponsable4) {
        this.manResponsable4 = manResponsable4;
    }

    public String getManActuacion4() {
        return manActuacion4;
    }

    public void setManActuacion4(String manActuacion4) {
        this.manActuacion4 = manActuacion4;
    }

    public Integer getManNumero5() {
        return manNumero5;
    }

    public void setManNumero5(Integer manNumero5) {
        this.manNumero5 = manNumero5;
    }

    public String getManResponsable5() {
        return manResponsable5;
    }

    public void setManResponsable5(String manResponsable5) {
        this.manResponsable5 = manResponsable5;
    }

    public String getManActuacion5() {
        return manActuacion5;
    }

    public void setManActuacion5(String manActuacion5) {
        this.manActuacion5 = manActuacion5;
    }

    public Integer getManNumero6() {
        return manNumero6;
    }

    public void setManNumero6(Integer manNumero6) {
        this.manNumero6 = manNumero6;
    }

    public String getManResponsable6() {
        return manResponsable6;
    }

    public void setManResponsable6(String manResponsable6) {
        this.manResponsable6 = manResponsable6;
    }

    public String getManActuacion6() {
        return manActuacion6;
    }

    public void setManActuacion6(String manActuacion6) {
        this.manActuacion6 = manActuacion6;
    }

    /**
     * The first eol slot's number. Like every Numero getter, it can return null.
     */
    public Integer getEolNumero1() {
        return eolNumero1;
    }

    public void setEolNumero1(Integer eolNumero1) {
        this.eolNumero1 = eolNumero1;
    }

    public String getEolNombre1() {
        return eolNombre1;
    }

    public void setEolNombre1(String eolNombre1) {
        this.eolNombre1 = eolNombre1;
    }

    public String getEolEmpresa1() {
        return eolEmpresa1;
    }

    public void setEolEmpresa1(String eolEmpresa1) {
        this.eolEmpresa1 = eolEmpresa1;
    }

    /**
     * Returned exactly as stored, with no trimming or formatting of the text.
     */
    public String getEolTelefono1() {
        return eolTelefono1;
    }

    public void setEolTelefono1(String eolTelefono1) {
        this.eolTelefono1 = eolTelefono1;
    }

    public Integer getEolNumero2() {
        return eolNumero2;
    }

    public void setEolNumero2(Integer eolNumero2) {
        this.eolNumero2 = eolNumero2;
    }

    public String getEolNombre2() {
        return eolNombre2;
    }

    public void setEolNombre2(String eolNombre2) {
        this.eolNombre2 = eolNombre2;
    }

    public String getEolEmpresa2() {
        return eolEmpresa2;
    }

    public void setEolEmpresa2(String eolEmpresa2) {
        this.eolEmpresa2 = eolEmpresa2;
    }

    public String getEolTelefono2() {
        return eolTelefono2;
    }

    public void setEolTelefono2(String eolTelefono2) {
        this.eolTelefono2 = eolTelefono2;
    }

    public Integer getEolNumero3() {
        return eolNumero3;
    }

    public void setEolNumero3(Integer eolNumero3) {
        this.eolNumero3 = eolNumero3;
    }

    public String getEolNombre3() {
        return eolNombre3;
    }

    public void setEolNombre3(String eolNombre3) {
        this.eolNombre3 = eolNombre3;
    }

    public String getEolEmpresa3() {
        return eolEmpresa3;
    }

    public void setEolEmpresa3(String eolEmpresa3) {
        this.eolEmpresa3 = eolEmpresa3;
    }

    public String getEolTelefono3() {
        return eolTelefono3;
    }

    public void setEolTelefono3(String eolTelefono3) {
        this.eolTelefono3 = eolTelefono3;
    }

    public Integer getEolNumero4() {
        return eolNumero4;
    }

    public void setEolNumero4(Integer eolNumero4) {
        this.eolNumero4 = eolNumero4;
    }

    public String getEolNombre4() {
        return eolNombre4;
    }

    public void setEolNombre4(String eolNombre4) {
        this.eolNombre4 = eolNombre4;
    }

    public String getEolEmpresa4() {
        return eolEmpresa4;
    }

    public void setEolEmpresa4(String eolEmpresa4) {
        this.eolEmpresa4 = eolEmpresa4;
    }

    public String getEolTelefono4() {
        return eolTelefono4;
    }

    public void setEolTelefono4(String eolTelefono4) {
        this.eolTelefono4 = eolTelefono4;
    }

    public Integer getEolNumero5() {
        return eolNumero5;
    }

    public void setEolNumero5(Integer eolNumero5) {
        this.eolNumero5 = eolNumero5;
    }

    public String getEolNombre5() {
        return eolNombre5;
    }

    public void setEolNombre5(String eolNombre5) {
        this.eolNombre5 = eolNombre5;
    }

    public String getEolEmpresa5() {
        return eolEmpresa5;
    }

    public void setEolEmpresa5(String eolEmpresa5) {
        this.eolEmpresa5 = eolEmpresa5;
    }

    public String getEolTelefono5() {
        return eolTelefono5;
    }

    public void setEolTelefono5(String eolTelefono5) {
        this.eolTelefono5 = eolTelefono5;
    }

    public Integer getEolNumero6() {
        return eolNumero6;
    }

    public void setEolNumero6(Integer eolNumero6) {
        this.eolNumero6 = eolNumero6;
    }

    public String getEolNombre6() {
        return eolNombre6;
    }

    public void setEolNombre6(String eolNombre6) {
        this.eolNombre6 = eolNombre6;
    }

    public String getEolEmpresa6() {
        return eolEmpresa6;
    }

    public void setEolEmpresa6(String eolEmpresa6) {
        this.eolEmpresa6 = eolEmpresa6;
    }

    public String getEolTelefono6() {
        return eolTelefono6;
    }

    public void setEolTelefono6(String eolTelefono6) {
        this.eolTelefono6 = eolTelefono6;
    }

    public Integer getEztNumero1() {
        return eztNumero1;
    }

    public void setEztNumero1(Integer eztNumero1) {
        this.eztNumero1 = eztNumero1;
    }

    public String getEztNombre1() {
        return eztNombre1;
    }

    public void setEztNombre1(String eztNombre1) {
        this.eztNombre1 = eztNombre1;
    }

    public String getEztEmpresa1() {
        return eztEmpresa1;
    }

    public void setEztEmpresa1(String eztEmpresa1) {
        this.eztEmpresa1 = eztEmpresa1;
    }

    public String getEztTelefono1() {
        return eztTelefono1;
    }

    public void setEztTelefono1(String eztTelefono1) {
        this.eztTelefono1 = eztTelefono1;
    }

    public Integer getEztNumero2() {
        return eztNumero2;
    }

    public void setEztNumero2(Integer eztNumero2) {
        this.eztNumero2 = eztNumero2;
    }

    public String getEztNombre2() {
        return eztNombre2;
    }

    public void setEztNombre2(String eztNombre2) {
        this.eztNombre2 = eztNombre2;
    }

    public String getEztEmpresa2() {
        return eztEmpresa2;
    }

    public void setEztEmpresa2(String eztEmpresa2) {
        this.eztEmpresa2 = eztEmpresa2;
    }

    public String getEztTelefono2() {
        return eztTelefono2;
    }

    public void setEztTelefono2(String eztTelefono2) {
        this.eztTelefono2 = eztTelefono2;
    }

    public Integer getEztNumero3() {
        return eztNumero3;
    }

    public void setEztNumero3(Integer eztNumero3) {
        this.eztNumero3 = eztNumero3;
    }

    public String getEztNombre3() {
        return eztNombre3;
    }

    public void setEztNombre3(String eztNombre3) {
        this.eztNombre3 = eztNombre3;
    }

    public String getEztEmpresa3() {
        return eztEmpresa3;
    }

    public void setEztEmpresa3(String eztEmpresa3) {
        this.eztEmpresa3 = eztEmpresa3;
    }

    public String getEztTelefono3() {
        return eztTelefono3;
    }

    public void setEztTelefono3(String eztTelefono3) {
        this.eztTelefono3 = eztTelefono3;
    }

    public Integer getEztNumero4() {
        return eztNumero4;
    }

    public void setEztNumero4(Integer eztNumero4) {
        this.eztNumero4 = eztNumero4;
    }

    public String getEztNombre4() {
        return eztNombre4;
    }

    public void setEztNombre4(String eztNombre4) {
        this.eztNombre4 = eztNombre4;
    }

    public String getEztEmpresa4() {
        return eztEmpresa4;
    }

    public void setEztEmpresa4(String eztEmpresa4) {
        this.eztEmpresa4 = eztEmpresa4;
    }

    public String getEztTelefono4() {
        return eztTelefono4;
    }

    public void setEztTelefono4(String eztTelefono4) {
        this.eztTelefono4 = eztTelefono4;
    }

    public Integer getEztNumero5() {
        return eztNumero5;
    }

    public void setEztNumero5(Integer eztNumero5) {
        this.eztNumero5 = eztNumero5;
    }

    public String getEztNombre5() {
        return eztNombre5;
    }

    public void setEztNombre5(String eztNombre5) {
        this.eztNombre5 = eztNombre5;
    }

    public String getEztEmpresa5() {
        return eztEmpresa5;
    }

    public void setEztEmpresa5(String eztEmpresa5) {
        this.eztEmpresa5 = eztEmpresa5;
    }

    public String getEztTelefono5() {
        return eztTelefono5;
    }

    public void setEztTelefono5(String eztTelefono5) {
        this.eztTelefono5 = eztTelefono5;
    }

    public Integer getEztNumero6() {
        return eztNumero6;
    }

    public void setEztNumero6(Integer eztNumero6) {
        this.eztNumero6 = eztNumero6;
    }

    public String getEztNombre6() {
        return eztNombre6;
    }

    public void setEztNombre6(String eztNombre6) {
        this.eztNombre6 = eztNombre6;
    }

    public String getEztEmpresa6() {
        return eztEmpresa6;
    }

    public void setEztEmpresa6(String eztEmpresa6) {
        this.eztEmpresa6 = eztEmpresa6;
    }

    public String getEztTelefono6() {
        return eztTelefono6;
    }

    public void setEztTelefono6(String eztTelefono6) {
        this.eztTelefono6 = eztTelefono6;
    }

    public Integer getJtNumero1() {
        return jtNumero1;
    }

    public void setJtNumero1(Integer jtNumero1) {
        this.jtNumero1 = jtNumero1;
    }

    public String getJtNombre1() {
        return jtNombre1;
    }

    public void setJtNombre1(String jtNombre1) {
        this.jtNombre1 = jtNombre1;
    }

    public String getJtEmpresa1() {
        return jtEmpresa1;
    }

    public void setJtEmpresa1(String jtEmpresa1) {
        this.jtEmpresa1 = jtEmpresa1;
    }

    public String getJtTelefono1() {
        return jtTelefono1;
    }

    public void setJtTelefono1(String jtTelefono1) {
        this.jtTelefono1 = jtTelefono1;
    }

    public Integer getJtNumero2() {
        return jtNumero2;
    }

    public void setJtNumero2(Integer jtNumero2) {
        this.jtNumero2 = jtNumero2;
    }

    public String getJtNombre2() {
        return jtNombre2;
    }

    public void setJtNombre2(String jtNombre2) {
        this.jtNombre2 = jtNombre2;
    }

    public String getJtEmpresa2() {
        return jtEmpresa2;
    }

    public void setJtEmpresa2(String jtEmpresa2) {
        this.jtEmpresa2 = jtEmpresa2;
    }

    public String getJtTelefono2() {
        return jtTelefono2;
    }

    public void setJtTelefono2(String jtTelefono2) {
        this.jtTelefono2 = jtTelefono2;
    }

    public Integer getJtNumero3() {
        return jtNumero3;
    }

    public void setJtNumero3(Integer jtNumero3) {
        this.jtNumero3 = jtNumero3;
    }

    public String getJtNombre3() {
        return jtNombre3;
    }

    public void setJtNombre3(String jtNombre3) {
        this.jtNombre3 = jtNombre3;
    }

    public String getJtEmpresa3() {
        return jtEmpresa3;
    }

    public void setJtEmpresa3(String jtEmpresa3) {
        this.jtEmpresa3 = jtEmpresa3;
    }

    public String getJtTelefono3() {
        return jtTelefono3;
    }

    public void setJtTelefono3(String jtTelefono3) {
        this.jtTelefono3 = jtTelefono3;
    }

    public Integer getJtNumero4() {
        return jtNumero4;
    }

    public void setJtNumero4(Integer jtNumero4) {
        this.jtNumero4 = jtNumero4;
    }

    public String getJtNombre4() {
        return jtNombre4;
    }

    public void setJtNombre4(String jtNombre4) {
        this.jtNombre4 = jtNombre4;
    }

    public String getJtEmpresa4() {
        return jtEmpresa4;
    }

    public void setJtEmpresa4(String jtEmpresa4) {
        this.jtEmpresa4 = jtEmpresa4;
    }

    public String getJtTelefono4() {
        return jtTelefono4;
    }

    public void setJtTelefono4(String jtTelefono4) {
        this.jtTelefono4 = jtTelefono4;
    }

    public Integer getJtNumero5() {
        return jtNumero5;
    }

    public void setJtNumero5(Integer jtNumero5) {
        this.jtNumero5 = jtNumero5;
    }

    public String getJtNombre5() {
        return jtNombre5;
    }

    public void setJtNombre5(String jtNombre5) {
        this.jtNombre5 = jtNombre5;
    }

    public String getJtEmpresa5() {
        return jtEmpresa5;
    }

    public void setJtEmpresa5(String jtEmpresa5) {
        this.jtEmpresa5 = jtEmpresa5;
    }

    public String getJtTelefono5() {
        return jtTelefono5;
    }

    public void setJtTelefono5(String jtTelefono5) {
        this.jtTelefono5 = jtTelefono5;
    }

    public Integer getJtNumero6() {
        return jtNumero6;
    }

    public void setJtNumero6(Integer jtNumero6) {
        this.jtNumero6 = jtNumero6;
    }

    public String getJtNombre6() {
        return jtNombre6;
    }

    public void setJtNombre6(String jtNombre6) {
        this.jtNombre6 = jtNombre6;
    }

    public String getJtEmpresa6() {
        return jtEmpresa6;
    }

    public void setJtEmpresa6(String jtEmpresa6) {
        this.jtEmpresa6 = jtEmpresa6;
    }

    public String getJtTelefono6() {
        return jtTelefono6;
    }

    public void setJtTelefono6(String jtTelefono6) {
        this.jtTelefono6 = jtTelefono6;
    }

    public Integer getAztNumero1() {
        return aztNumero1;
    }

    public void setAztNumero1(Integer aztNumero1) {
        this.aztNumero1 = aztNumero1;
    }

    public String getAztNombre1() {
        return aztNombre1;
    }

    public void setAztNombre1(String aztNombre1) {
        this.aztNombre1 = aztNombre1;
    }

    public String getAztEmpresa1() {
        return aztEmpresa1;
    }

    public void setAztEmpresa1(String aztEmpresa1) {
        this.aztEmpresa1 = aztEmpresa1;
    }

    public String getAztTelefono1() {
        return aztTelefono1;
    }

    public void setAztTelefono1(String aztTelefono1) {
        this.aztTelefono1 = aztTelefono1;
    }

    public Integer getAztNumero2() {
        return aztNumero2;
    }

    public void setAztNumero2(Integer aztNumero2) {
        this.aztNumero2 = aztNumero2;
    }

    public String getAztNombre2() {
        return aztNombre2;
    }

    public void setAztNombre2(String aztNombre2) {
        this.aztNombre2 = aztNombre2;
    }

    public String getAztEmpresa2() {
        return aztEmpresa2;
    }

    public void setAztEmpresa2(String aztEmpresa2) {
        this.aztEmpresa2 = aztEmpresa2;
    }

    public String getAztTelefono2() {
        return aztTelefono2;
    }

    public void setAztTelefono2(String aztTelefono2) {
        this.aztTelefono2 = aztTelefono2;
    }

    public Integer getAztNumero3() {
        return aztNumero3;
    }

    public void setAztNumero3(Integer aztNumero3) {
        this.aztNumero3 = aztNumero3;
    }

    public String getAztNombre3() {
        return aztNombre3;
    }

    public void setAztNombre3(String aztNombre3) {
        this.aztNombre3 = aztNombre3;
    }

    public String getAztEmpresa3() {
        return aztEmpresa3;
    }

    public void setAztEmpresa3(String aztEmpresa3) {
        this.aztEmpresa3 = aztEmpresa3;
    }

    public String getAztTelefono3() {
        return aztTelefono3;
    }

    public void setAztTelefono3(String aztTelefono3) {
        this.aztTelefono3 = aztTelefono3;
    }

    public Integer getAztNumero4() {
        return aztNumero4;
    }

    public void setAztNumero4(Integer aztNumero4) {
        this.aztNumero4 = aztNumero4;
    }

    public String getAztNombre4() {
        return aztNombre4;
    }

    public void setAztNombre4(String aztNombre4) {
        this.aztNombre4 = aztNombre4;
    }

    public String getAztEmpresa4() {
        return aztEmpresa4;
    }

    public void setAztEmpresa4(String aztEmpresa4) {
        this.aztEmpresa4 = aztEmpresa4;
    }

    public String getAztTelefono4() {
        return aztTelefono4;
    }

    public void setAztTelefono4(String aztTelefono4) {
        this.aztTelefono4 = aztTelefono4;
    }

    public Integer getAztNumero5() {
        return aztNumero5;
    }

    public void setAztNumero5(Integer aztNumero5) {
        this.aztNumero5 = aztNumero5;
    }

    public String getAztNombre5() {
        return aztNombre5;
    }

    public void setAztNombre5(String aztNombre5) {
        this.aztNombre5 = aztNombre5;
    }

    public String getAztEmpresa5() {
        return aztEmpresa5;
    }

    public void setAztEmpresa5(String aztEmpresa5) {
        this.aztEmpresa5 = aztEmpresa5;
    }

    public String getAztTelefono5() {
        return aztTelefono5;
    }

    public void setAztTelefono5(String aztTelefono5) {
        this.aztTelefono5 = aztTelefono5;
    }

    public Integer getAztNumero6() {
        return aztNumero6;
    }

    public void setAztNumero6(Integer aztNumero6) {
        this.aztNumero6 = aztNumero6;
    }

    public String getAztNombre6() {
        return aztNombre6;
    }

    public void setAztNombre6(String aztNombre6) {
        this.aztNombre6 = aztNombre6;
    }

    public String getAztEmpresa6() {
        return aztEmpresa6;
    }

    public void setAztEmpresa6(String aztEmpresa6) {
        this.aztEmpresa6 = aztEmpresa6;
    }

    public String getAztTelefono6() {
        return aztTelefono6;
    }

    public void setAztTelefono6(String aztTelefono6) {
        this.aztTelefono6 = aztTelefono6;
    }

    /**
     * The et group's accessors mirror those of the other contact groups one for one.
     */
    public Integer getEtNumero1() {
        return etNumero1;
    }

    public void setEtNumero1(Integer etNumero1) {
        this.etNumero1 = etNumero1;
    }

    public String getEtNombre1() {
        return etNombre1;
    }

    public void setEtNombre1(String etNombre1) {
        this.etNombre1 = etNombre1;
    }

    public String getEtEmpresa1() {
        return etEmpresa1;
    }

    public void setEtEmpresa1(String etEmpresa1) {
        this.etEmpresa1 = etEmpresa1;
    }

    public String getEtTelefono1() {
        return etTelefono1;
    }

    public void setEtTelefono1(String etTelefono1) {
        this.etTelefono1 = etTelefono1;
    }

    public Integer getEtNumero2() {
        return etNumero2;
    }

    public void setEtNumero2(Integer etNumero2) {
        this.etNumero2 = etNumero2;
    }

    public String getEtNombre2() {
        return etNombre2;
    }

    public void setEtNombre2(String etNombre2) {
        this.etNombre2 = etNombre2;
    }

    public String getEtEmpresa2() {
        return etEmpresa2;
    }

    public void setEtEmpresa2(String etEmpresa2) {
        this.etEmpresa2 = etEmpresa2;
    }

    public String getEtTelefono2() {
        return etTelefono2;
    }

    public void setEtTelefono2(String etTelefono2) {
        this.etTelefono2 = etTelefono2;
    }

    public Integer getEtNumero3() {
        return etNumero3;
    }

    public void setEtNumero3(Integer etNumero3) {
        this.etNumero3 = etNumero3;
    }

    public String getEtNombre3() {
        return etNombre3;
    }

    public void setEtNombre3(String etNombre3) {
        this.etNombre3 = etNombre3;
    }

    public String getEtEmpresa3() {
        return etEmpresa3;
    }

    public void setEtEmpresa3(String etEmpresa3) {
        this.etEmpresa3 = etEmpresa3;
    }

    public String getEtTelefono3() {
        return etTelefono3;
    }

    public void setEtTelefono3(String etTelefono3) {
        this.etTelefono3 = etTelefono3;
    }

    public Integer getEtNumero4() {
        return etNumero4;
    }

    public void setEtNumero4(Integer etNumero4) {
        this.etNumero4 = etNumero4;
    }

    public String getEtNombre4() {
        return etNombre4;
    }

    public void setEtNombre4(String etNombre4) {
        this.etNombre4 = etNombre4;
    }

    public String getEtEmpresa4() {
        return etEmpresa4;
    }

    public void setEtEmpresa4(String etEmpresa4) {
        this.etEmpresa4 = etEmpresa4;
    }

    public String getEtTelefono4() {
        return etTelefono4;
    }

    public void setEtTelefono4(String etTelefono4) {
        this.etTelefono4 = etTelefono4;
    }

    public Integer getEtNumero5() {
        return etNumero5;
    }

    public void setEtNumero5(Integer etNumero5) {
        this.etNumero5 = etNumero5;
    }

    public String getEtNombre5() {
        return etNombre5;
    }

    public void setEtNombre5(String etNombre5) {
        this.etNombre5 = etNombre5;
    }

    public String getEtEmpresa5() {
        return etEmpresa5;
    }

    public void setEtEmpresa5(String etEmpresa5) {
        this.etEmpresa5 = etEmpresa5;
    }

    public String getEtTelefono5() {
        return etTelefono5;
    }

    public void setEtTelefono5(String etTelefono5) {
        this.etTelefono5 = etTelefono5;
    }

    public Integer getEtNumero6() {
        return etNumero6;
    }

    public void setEtNumero6(Integer etNumero6) {
        this.etNumero6 = etNumero6;
    }

    public String getEtNombre6() {
        return etNombre6;
    }

    public void setEtNombre6(String etNombre6) {
        this.etNombre6 = etNombre6;
    }

    public String getEtEmpresa6() {
        return etEmpresa6;
    }

    public void setEtEmpresa6(String etEmpresa6) {
        this.etEmpresa6 = etEmpresa6;
    }

    public String getEtTelefono6() {
        return etTelefono6;
    }

    /**
     * The last setter of the class. As with all the others, it overwrites only its own field and
     * returns nothing.
     */
    public void setEtTelefono6(String etTelefono6) {
        this.etTelefono6 = etTelefono6;
    }
}
