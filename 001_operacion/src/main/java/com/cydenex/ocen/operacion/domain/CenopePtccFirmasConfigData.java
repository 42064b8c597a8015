/*
 * Holds an in-memory tree of configuration plus a flat list of users, built up by callers through
 * the add and set methods and read back through the getters. Each Configuracion keeps a list of
 * TipoInforme, each TipoInforme a list of Seccion, each Seccion a list of Firma, and each Firma a
 * list of CambioEstadoAuto pairs of origin and destination state. Every list starts empty and
 * grows only through add calls, or is swapped whole by a setter. Nothing is sorted or checked, so
 * the orden fields are carried only as data. Getters hand back the stored list object itself, so
 * changes made through it are seen by this object.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.ArrayList;

public class CenopePtccFirmasConfigData {

    /**
     * One pair of state ids with their descriptions, origin and destination; the longs default to
     * 0 and the strings to null until set.
     */
    public static class CambioEstadoAuto {

        private long idEstadoOrigen;
        private String desEstadoOrigen;
        private long idEstadoDestino;
        private String desEstadoDestino;
        
        public long getIdEstadoOrigen() {
            return this.idEstadoOrigen;
        }
        public void setIdEstadoOrigen(long newValue) {
            this.idEstadoOrigen = newValue;
        }
        public String getDesEstadoOrigen() {
            return this.desEstadoOrigen;
        }
        public void setDesEstadoOrigen(String newValue) {
            this.desEstadoOrigen = newValue;
        }
        public long getIdEstadoDestino() {
            return this.idEstadoDestino;
        }
        public void setIdEstadoDestino(long newValue) {
            this.idEstadoDestino = newValue;
        }
        public String getDesEstadoDestino() {
            return this.desEstadoDestino;
        }
        public void setDesEstadoDestino(String newValue) {
            this.desEstadoDestino = newValue;
        }
    }

    /**
     * Level directly under Configuracion; its id is read and written as getId/setId although the
     * field is idTipoInforme.
     */
    public static class TipoInforme {
        
        private long idTipoInforme;
        private String descripcion;
        private long orden;
        /**
         * Starts as an empty list so addSeccion works on a fresh object; setListSecciones replaces
         * it, and passing null would make the next addSeccion throw NullPointerException.
         */
        private ArrayList<Seccion> listSecciones = new ArrayList<Seccion>();

        public long getId() {
            return this.idTipoInforme;
        }        
        public void setId(long newValue) {
            this.idTipoInforme = newValue;
        }
        public String getDescripcion() {
            return this.descripcion;
        }
        public void setDescripcion(
            String newValue) {

            this.descripcion = newValue;
        }
        public long getOrden() {
            return this.orden;
        }
        public void setOrden(
            long newValue) {

            this.orden = newValue;
        }

        /**
         * Returns the live list, not a copy, so a caller appending to it has the same effect as
         * calling addSeccion.
         */
        public ArrayList<Seccion> getListSecciones() {
            return this.listSecciones;
        }
        public void setListSecciones(
            ArrayList<Seccion> newValue) {

            this.listSecciones = newValue;
        }

        /**
         * Appends at the end with no duplicate check, so the same Seccion added twice appears
         * twice.
         */
        public void addSeccion(
            Seccion seccion) {
            listSecciones.add(seccion);
        }
    }

    /**
     * Middle level of the tree: holds the Firma entries for one TipoInforme, with the same id,
     * description and orden layout as TipoInforme.
     */
    public static class Seccion {
        
        private long idSeccion;
        private String descripcion;
        private long orden;
        private ArrayList<Firma> listFirmas = new ArrayList<Firma>();

        public long getId() {
            return this.idSeccion;
        }        
        public void setId(long newValue) {
            this.idSeccion = newValue;
        }
        public String getDescripcion() {
            return this.descripcion;
        }
        public void setDescripcion(
            String newValue) {

            this.descripcion = newValue;
        }
        public long getOrden() {
            return this.orden;
        }
        public void setOrden(
            long newValue) {

            this.orden = newValue;
        }

        public ArrayList<Firma> getListFirmas() {
            return this.listFirmas;
        }
        public void setListFirmas(
            ArrayList<Firma> newValue) {

            this.listFirmas = newValue;
        }

        /**
         * Appends at the end; insertion order is the order getListFirmas returns, whatever each
         * Firma's orden value is.
         */
        public void addFirma(
            Firma firma) {
            listFirmas.add(firma);
        }
    }

    /**
     * Leaf entry of the tree with several long fields and a code string; its id is read and
     * written through geId and seId rather than getId/setId as on TipoInforme and Seccion.
     */
    public static class Firma {

        private long idFirmasConfig;
        private String descripcion;
        private long orden;
        private String observaciones;
        /**
         * The five long fields from here down hold whatever numbers the caller sets, defaulting to
         * 0; this class gives them no meaning or range.
         */
        private long borrarLaaPruebas;
        private long bloqueoLaaPruebas;
        private long bloqueoLaa;
        private long bloqueoModPt;
        private long bloqueoModCym;
        /**
         * Same field name as the one Usuario exposes through getId/setId; this class does not link
         * the two objects itself.
         */
        private long idFirmasTipoUsu;
        private String codImpresion;
        public String getCodImpresion() {
			return codImpresion;
		}

		public void setCodImpresion(String codImpresion) {
			this.codImpresion = codImpresion;
		}

		/**
		 * Starts empty; addCambioEstadoAuto appends to it and setListCambioEstadoAuto swaps the
		 * whole list reference.
		 */
		private ArrayList<CambioEstadoAuto> listCambioEstadAuto = 
            new ArrayList<CambioEstadoAuto>();

        public long geId() {
            return this.idFirmasConfig;
        }
        public void seId(long newValue) {
            this.idFirmasConfig = newValue;
        }

        public String getDescripcion() {
            return descripcion;
        }
        public void setDescripcion(String newValue) {
            this.descripcion = newValue;
        }

        public long getOrden() {
            return orden;
        }
        public void setOrden(long newValue) {
            this.orden = newValue;
        }

        public String getObservaciones() {
            return observaciones;
        }
        public void setObservaciones(String newValue) {
            this.observaciones = newValue;
        }

        public long getBorrarLaaPruebas() {
            return borrarLaaPruebas;
        }
        public void setBorrarLaaPruebas(long newValue) {
            this.borrarLaaPruebas = newValue;
        }

        public long getBloqueoLaaPruebas() {
            return bloqueoLaaPruebas;
        }
        public void setBloqueoLaaPruebas(long newValue) {
            this.bloqueoLaaPruebas = newValue;
        }

        public long getBloqueoLaa() {
            return bloqueoLaa;
        }
        public void setBloqueoLaa(long newValue) {
            this.bloqueoLaa = newValue;
        }

        public long getBloqueoModPt() {
            return bloqueoModPt;
        }
        public void setBloqueoModPt(long newValue) {
            this.bloqueoModPt = newValue;
        }

        public long getBloqueoModCym() {
            return bloqueoModCym;
        }
        public void setBloqueoModCym(long newValue) {
            this.bloqueoModCym = newValue;
        }

        public long getIdFirmasTipoUsu() {
            return idFirmasTipoUsu;
        }
        public void setIdFirmasTipoUsu(long newValue) {
            this.idFirmasTipoUsu = newValue;
        }

        public ArrayList<CambioEstadoAuto> getListCambioEstadoAuto() {
            return this.listCambioEstadAuto;
        }
        public void setListCambioEstadoAuto(
            ArrayList<CambioEstadoAuto> newValue) {

            this.listCambioEstadAuto = newValue;
        }

        public void addCambioEstadoAuto(
            CambioEstadoAuto cambioEstadoAuto) {
            listCambioEstadAuto.add(cambioEstadoAuto);
        }
    }

    /**
     * Flat user entry kept in the outer listUsuarios, outside the Configuracion tree; getId/setId
     * read and write idFirmasTipoUsu, while idFirmasUsuario and userId have their own accessors.
     */
    public static class Usuario {

        private long idFirmasTipoUsu;
        private long idFirmasUsuario;
        private long userId;
        private String nombre;

        public long getId() {
            return this.idFirmasTipoUsu;
        }        
        public void setId(long newValue) {
            this.idFirmasTipoUsu = newValue;
        }
        public long getIdFirmasUsuario() {
            return this.idFirmasUsuario;
        }        
        public void setIdFirmasUsuario(long newValue) {
            this.idFirmasUsuario = newValue;
        }
        public long getUserId() {
            return this.userId;
        }
        public void setUserId(
            long newValue) {

            this.userId = newValue;
        }
        public String getNombre() {
            return this.nombre;
        }
        public void setNombre(
            String newValue) {

            this.nombre = newValue;
        }

    }

    /**
     * Root of each tree; getNodo/setNodo read and write the idSec field, and listTipoInforme holds
     * its TipoInforme children in insertion order.
     */
    public static class Configuracion {

        private long idSec;
        private ArrayList<TipoInforme> listTipoInforme = new ArrayList<TipoInforme>();

        public long getNodo() {
            return idSec;
        }
        public void setNodo(long newValue) {
            this.idSec = newValue;
        }
        
        public ArrayList<TipoInforme> getListTipoInforme() {
            return this.listTipoInforme;
        }
        public void setListTipoInforme(
            ArrayList<TipoInforme> newValue) {

            this.listTipoInforme = newValue;
        }

        public void addTipoInforme(
            TipoInforme tipoInforme) {
            listTipoInforme.add(tipoInforme);
        }
    }

    //
    // Public methods
    //

    private ArrayList<Usuario> listUsuarios = new ArrayList<Usuario>();
    private ArrayList<Configuracion> listConfiguracion = 
        new ArrayList<Configuracion>();

    public ArrayList<Usuario> getListUsuarios() {
        return this.listUsuarios;
    }

    /**
     * This overload takes a list and replaces the stored listUsuarios reference, so despite its
     * get prefix it acts as the setter for the users list.
     */
    public void getListUsuarios(
        ArrayList<Usuario> newValue) {
        this.listUsuarios = newValue;
    }

    public void addUsuario(
        Usuario usuario) {

        // Adds the user to the list

        listUsuarios.add(usuario);
    }

    public ArrayList<Configuracion> getListConfiguracion() {
        return this.listConfiguracion;
    }

    /**
     * Replaces the reference, so later addConfiguracion calls go to the new list and the previous
     * list is no longer reachable from this object.
     */
    public void setListConfiguracion(
        ArrayList<Configuracion> newValue) {
        this.listConfiguracion = newValue;
    }

    public void addConfiguracion(
        Configuracion configuracion) {

        // Adds the configuration to the list

        listConfiguracion.add(configuracion);
    }

} // class
