/*
 * Describes a report's exchange data as nested structures of string fields built on
 * isf.servlets.ExchangeStructure3: a top-level structure with 25 string fields and two repeatable
 * row types, RegDatos and RegPtccAsoc. Each constructor lists its fields in a fixed order and
 * keeps the index returned when they are appended. Each setter writes its value at that index plus
 * the field's position, then asks the base class to update that same entry. Rows are added to or
 * removed from the top level by methods that first edit the row structure and then update the
 * matching complex definition. The top-level class also keeps a Session per thread in a static
 * InheritableThreadLocal that all of its instances share.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Extends both isf.servlets.Result and isf.servlets.IValidable. The classes nested below are
 * implicitly public and static because they sit inside an interface, so they need no outer
 * instance, e.g. new ICenopePtccAccAislamFillReportResult.RegDatos().
 */
public interface ICenopePtccAccAislamFillReportResult extends isf.servlets.Result, isf.servlets.IValidable {
    /**
     * Takes a row of the nested RegDatos class, whose exchange name is reg_datos; the nested
     * report class has a method with this same signature that adds the row to its reg_datos
     * structure.
     */
    public void addRegDatos(RegDatos myRegDatos) throws isf.servlets.InvalidResult;

    /**
     * Counterpart of addRegDatos by index. In the nested report class the index goes unchanged to
     * removeInstance, so what a negative or out-of-range index does is decided there.
     */
    public void removeRegDatos(int index) throws isf.servlets.InvalidResult;

    /**
     * Same pattern as addRegDatos, for rows of the nested RegPtccAsoc class, exchange name
     * reg_ptcc_asoc.
     */
    public void addRegPtccAsoc(RegPtccAsoc myRegPtccAsoc) throws isf.servlets.InvalidResult;

    /**
     * Removes by index from the reg_ptcc_asoc rows, with the same edit-then-update order as
     * removeRegDatos in the nested report class.
     */
    public void removeRegPtccAsoc(int index) throws isf.servlets.InvalidResult;

    /**
     * Every set method here takes a String, even for values whose names suggest dates, counts or
     * flags, such as fecha, total_tarj or mostrar_tabla_pt_asoc. The nested report class's setters
     * pass the String on with no conversion or format check.
     */
    public void setCentral(java.lang.String myCentral) throws isf.servlets.InvalidResult;

    public void setFecha(java.lang.String myFecha) throws isf.servlets.InvalidResult;

    /**
     * In the nested report class each camel-case setter name corresponds to a snake_case field
     * name, here cod_permiso_trabajo.
     */
    public void setCodPermisoTrabajo(java.lang.String myCodPermisoTrabajo) throws isf.servlets.InvalidResult;

    public void setVersion(java.lang.String myVersion) throws isf.servlets.InvalidResult;

    public void setPrueba(java.lang.String myPrueba) throws isf.servlets.InvalidResult;

    public void setNombre(java.lang.String myNombre) throws isf.servlets.InvalidResult;

    public void setUnidad(java.lang.String myUnidad) throws isf.servlets.InvalidResult;

    public void setMotivo(java.lang.String myMotivo) throws isf.servlets.InvalidResult;

    public void setTipoPt(java.lang.String myTipoPt) throws isf.servlets.InvalidResult;

    public void setTotalTarj(java.lang.String myTotalTarj) throws isf.servlets.InvalidResult;

    public void setUrlLogo(java.lang.String myUrlLogo) throws isf.servlets.InvalidResult;

    public void setMostrarTablaPtAsoc(java.lang.String myMostrarTablaPtAsoc) throws isf.servlets.InvalidResult;

    public void setCodigoDoc(java.lang.String myCodigoDoc) throws isf.servlets.InvalidResult;

    public void setOrdenColocacion(java.lang.String myOrdenColocacion) throws isf.servlets.InvalidResult;

    public void setOrdenLevantamiento(java.lang.String myOrdenLevantamiento) throws isf.servlets.InvalidResult;

    /**
     * The report's own buzon. Each RegPtccAsoc row carries a separate buzon, set through
     * RegPtccAsoc.setBuzon.
     */
    public void setBuzon(java.lang.String myBuzon) throws isf.servlets.InvalidResult;

    /**
     * The report's own llave, distinct from literal_llave and from the llave field of each
     * RegPtccAsoc row.
     */
    public void setLlave(java.lang.String myLlave) throws isf.servlets.InvalidResult;

    public void setSupervisor(java.lang.String mySupervisor) throws isf.servlets.InvalidResult;

    public void setLiteralLlave(java.lang.String myLiteralLlave) throws isf.servlets.InvalidResult;

    public void setEstadoPruebas(java.lang.String myEstadoPruebas) throws isf.servlets.InvalidResult;

    public void setNumPrueba(java.lang.String myNumPrueba) throws isf.servlets.InvalidResult;

    public void setMarcaAgua(java.lang.String myMarcaAgua) throws isf.servlets.InvalidResult;

    public void setGenerico(java.lang.String myGenerico) throws isf.servlets.InvalidResult;

    public void setRetrabajo(java.lang.String myRetrabajo) throws isf.servlets.InvalidResult;

    public void setCopiaSolicitante(java.lang.String myCopiaSolicitante) throws isf.servlets.InvalidResult;

     /**
      * Structure named CenopePtccAccAislamFillReport when built with the no-argument constructor:
      * not repeatable, not mandatory, holding 25 string fields and two row types. Its public
      * methods have the same names and signatures as the enclosing interface's methods.
      */
     class __CenopePtccAccAislamFillReport__ extends isf.servlets.ExchangeStructure3 {
        // (I) Primary constructor
        protected __CenopePtccAccAislamFillReport__(final java.lang.String name, final boolean repeatable, final boolean mandatory) {
            // The base must receive the name and flags before any definitions are appended; Java
            // also requires this call to come first.
            super(name, repeatable, mandatory);
            // Each setter relies on its entry's position in this array: setCentral uses +0,
            // setFecha +1, and so on through setCopiaSolicitante at +24. Inserting or reordering
            // an entry moves every later setter onto another field unless its offset changes too.
            // This local array shares its name with the simpleDefinitions that the setters index,
            // and the setters reach these entries only through nInitialSimpleDefinition. Each
            // entry starts with the default "".
            final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_String("central", ""),
                    new isf.servlets.ExchangeVariable_String("fecha", ""),
                    new isf.servlets.ExchangeVariable_String("cod_permiso_trabajo", ""),
                    new isf.servlets.ExchangeVariable_String("version", ""),
                    new isf.servlets.ExchangeVariable_String("prueba", ""),
                    new isf.servlets.ExchangeVariable_String("nombre", ""),
                    new isf.servlets.ExchangeVariable_String("unidad", ""),
                    new isf.servlets.ExchangeVariable_String("motivo", ""),
                    new isf.servlets.ExchangeVariable_String("tipo_pt", ""),
                    new isf.servlets.ExchangeVariable_String("total_tarj", ""),
                    new isf.servlets.ExchangeVariable_String("url_logo", ""),
                    new isf.servlets.ExchangeVariable_String("mostrar_tabla_pt_asoc", ""),
                    new isf.servlets.ExchangeVariable_String("codigo_doc", ""),
                    new isf.servlets.ExchangeVariable_String("orden_colocacion", ""),
                    new isf.servlets.ExchangeVariable_String("orden_levantamiento", ""),
                    new isf.servlets.ExchangeVariable_String("buzon", ""),
                    new isf.servlets.ExchangeVariable_String("llave", ""),
                    new isf.servlets.ExchangeVariable_String("supervisor", ""),
                    new isf.servlets.ExchangeVariable_String("literal_llave", ""),
                    new isf.servlets.ExchangeVariable_String("estado_pruebas", ""),
                    new isf.servlets.ExchangeVariable_String("num_prueba", ""),
                    new isf.servlets.ExchangeVariable_String("marca_agua", ""),
                    new isf.servlets.ExchangeVariable_String("generico", ""),
                    new isf.servlets.ExchangeVariable_String("retrabajo", ""),
                    new isf.servlets.ExchangeVariable_String("copia_solicitante", "")
            };
            // The setters use the returned value as the start index of this batch and add their
            // position to it. For example, a return of 3 would make setFecha address 3 + 1 = 4.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // Row templates: RegDatos at complex offset 0 and RegPtccAsoc at offset 1, the
            // positions the add and remove methods use. Both are built with their no-argument
            // constructors, so they carry the names reg_datos and reg_ptcc_asoc and are
            // repeatable.
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new RegDatos(),
                    new RegPtccAsoc()
            };
            // Same offset scheme as the simple fields: the RegDatos methods use
            // nInitialComplexDefinition+0 and the RegPtccAsoc methods use +1.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        // (II) Convenience constructor
        public __CenopePtccAccAislamFillReport__() {
            // Fixed name with both flags false. Choosing other values needs the protected primary
            // constructor, which only code in this package or a subclass can call.
            this("CenopePtccAccAislamFillReport", false, false);
            // this(...) has already appended every field and row definition, so the arranger is
            // created over a structure whose layout is complete.
            final isf.servlets.StructureArranger arranger = new isf.servlets.StructureArrangerNudeImpl2(this);
            // Only the convenience constructors install an arranger; a structure built directly
            // through the protected constructor has none from this code.
            writeArranger(arranger);
        }
        /**
         * SESSION is held per thread, so this replaces the session for every instance of this class, not
         * just the current one, on the calling thread.
         */
        void writeSession(isf.servlets.Session session) { __CenopePtccAccAislamFillReport__.SESSION.set(session); }
        /**
         * Returns the calling thread's session, shared by all instances on it.
         */
        isf.servlets.Session readSession() { return __CenopePtccAccAislamFillReport__.SESSION.get(); }
        /**
         * Created once at class initialisation; each thread's value stays until writeSession replaces it.
         */
        static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
            // Runs the first time a thread reads SESSION without having written or inherited a
            // value. Because it returns a new Session, readSession gives null only if null was
            // stored through writeSession or inherited.
            protected isf.servlets.Session initialValue() {
                // Each such thread gets its own new Session. A thread started by one that already
                // holds a value begins with a reference to that same object, because childValue is
                // not overridden and InheritableThreadLocal passes the parent's value on by
                // default.
                return new isf.servlets.Session();
            }
        };
        /**
         * Index where this class's 25 simple fields begin; set once in the primary constructor and
         * only read after that.
         */
        private int nInitialSimpleDefinition;
        /**
         * Index where the two row definitions begin in the complex list; set once in the primary
         * constructor.
         */
        private int nInitialComplexDefinition;

        /**
         * Two steps in order: the row is added to the structure that readFinalStructureForWrite
         * returns, then updateComplexStructure runs on the matching definition. Both steps use
         * offset +0; changing one without the other would update a different structure from the
         * one edited.
         */
        public void addRegDatos(RegDatos myRegDatos) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myRegDatos);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        /**
         * Same edit-then-update order as addRegDatos. The index is not checked here before
         * removeInstance receives it.
         */
        public void removeRegDatos(int index) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        /**
         * Offset +1 matches RegPtccAsoc's place in the constructor's complexDefinitions array;
         * using +0 here would put these rows in the reg_datos structure.
         */
        public void addRegPtccAsoc(RegPtccAsoc myRegPtccAsoc) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+1).addInstance(myRegPtccAsoc);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
        }

        /**
         * Same edit-then-update pair as removeRegDatos, at offset +1.
         */
        public void removeRegPtccAsoc(int index) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+1).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
        }

        /**
         * Every setter follows this write-then-update pair. writeFieldValueObj receives the
         * argument unchanged, with no null or format check here, for the definition at
         * nInitialSimpleDefinition plus the field's position. updateSimpleStructure then runs on
         * that same definition. Here the position is 0, the central entry.
         */
        public void setCentral(java.lang.String myCentral) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myCentral);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }

        /**
         * Position 1, fecha; the date text is stored as given, with no parsing here.
         */
        public void setFecha(java.lang.String myFecha) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myFecha);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        }

        /**
         * Position 2, cod_permiso_trabajo.
         */
        public void setCodPermisoTrabajo(java.lang.String myCodPermisoTrabajo) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myCodPermisoTrabajo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
        }

        /**
         * Position 3, the field named version.
         */
        public void setVersion(java.lang.String myVersion) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myVersion);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
        }

        public void setPrueba(java.lang.String myPrueba) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], myPrueba);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
        }

        public void setNombre(java.lang.String myNombre) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], myNombre);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
        }

        public void setUnidad(java.lang.String myUnidad) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], myUnidad);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
        }

        public void setMotivo(java.lang.String myMotivo) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], myMotivo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
        }

        public void setTipoPt(java.lang.String myTipoPt) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], myTipoPt);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
        }

        /**
         * Position 9, total_tarj. A count is still passed as a String, e.g. "3" rather than 3.
         */
        public void setTotalTarj(java.lang.String myTotalTarj) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], myTotalTarj);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
        }

        public void setUrlLogo(java.lang.String myUrlLogo) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], myUrlLogo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
        }

        /**
         * Position 11, mostrar_tabla_pt_asoc. Like every field here this flag is a String, so
         * callers choose its text form.
         */
        public void setMostrarTablaPtAsoc(java.lang.String myMostrarTablaPtAsoc) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], myMostrarTablaPtAsoc);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
        }

        public void setCodigoDoc(java.lang.String myCodigoDoc) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], myCodigoDoc);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
        }

        public void setOrdenColocacion(java.lang.String myOrdenColocacion) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], myOrdenColocacion);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
        }

        public void setOrdenLevantamiento(java.lang.String myOrdenLevantamiento) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+14], myOrdenLevantamiento);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+14]);
        }

        /**
         * Position 15. This buzon belongs to the report and is distinct from the buzon at position
         * 1 of each RegPtccAsoc row.
         */
        public void setBuzon(java.lang.String myBuzon) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+15], myBuzon);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+15]);
        }

        /**
         * Position 16. The report's llave is separate from literal_llave at position 18 and from
         * the llave at position 4 of each RegPtccAsoc row.
         */
        public void setLlave(java.lang.String myLlave) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+16], myLlave);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+16]);
        }

        public void setSupervisor(java.lang.String mySupervisor) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+17], mySupervisor);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+17]);
        }

        /**
         * Position 18, literal_llave, two slots after llave.
         */
        public void setLiteralLlave(java.lang.String myLiteralLlave) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+18], myLiteralLlave);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+18]);
        }

        public void setEstadoPruebas(java.lang.String myEstadoPruebas) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+19], myEstadoPruebas);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+19]);
        }

        /**
         * Position 20, num_prueba, right after estado_pruebas at 19.
         */
        public void setNumPrueba(java.lang.String myNumPrueba) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+20], myNumPrueba);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+20]);
        }

        public void setMarcaAgua(java.lang.String myMarcaAgua) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+21], myMarcaAgua);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+21]);
        }

        public void setGenerico(java.lang.String myGenerico) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+22], myGenerico);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+22]);
        }

        public void setRetrabajo(java.lang.String myRetrabajo) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+23], myRetrabajo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+23]);
        }

        /**
         * Position 24, the last of the 25 entries; a field appended after copia_solicitante in the
         * constructor's list would take position 25.
         */
        public void setCopiaSolicitante(java.lang.String myCopiaSolicitante) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+24], myCopiaSolicitante);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+24]);
        }

    }

     /**
      * One repeatable row of 51 string fields, named reg_datos by its no-argument constructor.
      * Rows are attached through the report class's addRegDatos, and one instance also serves as
      * the row template in the report's constructor.
      */
     class RegDatos extends isf.servlets.ExchangeStructure3 {
        // (I) Primary constructor
        protected RegDatos(final java.lang.String name, final boolean repeatable, final boolean mandatory) {
            // Name and flags reach the base before the fields are appended, in the same order as
            // the report class.
            super(name, repeatable, mandatory);
            // Positions run from candado at 0 to otros_sl at 50, and the setters below add them to
            // nInitialField. Field names keep their upper-case suffixes, so setEjecInterruptorAB
            // writes ejec_interruptor_AB at position 2 and setEstadoSe1 writes estado_se_1 at
            // position 13. This local array shares its name with the fields the setters index.
            final isf.servlets.ExchangeVariable[] fields = {
                    new isf.servlets.ExchangeVariable_String("candado", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_interruptor", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_interruptor_AB", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_interruptor_BL", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_interruptor_CE", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_interruptor_EX", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_interruptor_PT", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_orden", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_valvula", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_valvula_AB", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_valvula_BL", ""),
                    new isf.servlets.ExchangeVariable_String("ejec_valvula_CE", ""),
                    new isf.servlets.ExchangeVariable_String("estado_se", ""),
                    new isf.servlets.ExchangeVariable_String("estado_se_1", ""),
                    new isf.servlets.ExchangeVariable_String("estado_se_2", ""),
                    new isf.servlets.ExchangeVariable_String("estado_se_3", ""),
                    new isf.servlets.ExchangeVariable_String("estado_se_4", ""),
                    new isf.servlets.ExchangeVariable_String("estado_sl", ""),
                    new isf.servlets.ExchangeVariable_String("estado_sl_1", ""),
                    new isf.servlets.ExchangeVariable_String("estado_sl_2", ""),
                    new isf.servlets.ExchangeVariable_String("estado_sl_3", ""),
                    new isf.servlets.ExchangeVariable_String("estado_sl_4", ""),
                    new isf.servlets.ExchangeVariable_String("estados_desc", ""),
                    new isf.servlets.ExchangeVariable_String("estados_desc_1", ""),
                    new isf.servlets.ExchangeVariable_String("estados_desc_2", ""),
                    new isf.servlets.ExchangeVariable_String("estados_desc_3", ""),
                    new isf.servlets.ExchangeVariable_String("estados_desc_4", ""),
                    new isf.servlets.ExchangeVariable_String("estados_prueba", ""),
                    new isf.servlets.ExchangeVariable_String("estados_prueba_1", ""),
                    new isf.servlets.ExchangeVariable_String("estados_prueba_2", ""),
                    new isf.servlets.ExchangeVariable_String("estados_prueba_3", ""),
                    new isf.servlets.ExchangeVariable_String("estados_prueba_4", ""),
                    new isf.servlets.ExchangeVariable_String("item_f", ""),
                    new isf.servlets.ExchangeVariable_String("kks", ""),
                    new isf.servlets.ExchangeVariable_String("lev_interruptor", ""),
                    new isf.servlets.ExchangeVariable_String("lev_interruptor_AB", ""),
                    new isf.servlets.ExchangeVariable_String("lev_interruptor_BL", ""),
                    new isf.servlets.ExchangeVariable_String("lev_interruptor_CE", ""),
                    new isf.servlets.ExchangeVariable_String("lev_interruptor_EX", ""),
                    new isf.servlets.ExchangeVariable_String("lev_interruptor_PT", ""),
                    new isf.servlets.ExchangeVariable_String("lev_orden", ""),
                    new isf.servlets.ExchangeVariable_String("lev_valvula", ""),
                    new isf.servlets.ExchangeVariable_String("lev_valvula_AB", ""),
                    new isf.servlets.ExchangeVariable_String("lev_valvula_BL", ""),
                    new isf.servlets.ExchangeVariable_String("lev_valvula_CE", ""),
                    new isf.servlets.ExchangeVariable_String("num_tarjeta", ""),
                    new isf.servlets.ExchangeVariable_String("observaciones", ""),
                    new isf.servlets.ExchangeVariable_String("orden_desc", ""),
                    new isf.servlets.ExchangeVariable_String("orden_prueba", ""),
                    new isf.servlets.ExchangeVariable_String("otros_se", ""),
                    new isf.servlets.ExchangeVariable_String("otros_sl", "")
            };
            // Rows use appendFields rather than appendSimpleDefinitions, and their setters update
            // with updateField instead of updateSimpleStructure.
            nInitialField = appendFields(fields);
        }
        // (II) Convenience constructor
        public RegDatos() {
            // Repeatable is true here, whereas the report class passes false for its own
            // structure.
            this("reg_datos", true, false);
            // As in the report class, the arranger wraps the row only after all 51 fields are
            // appended.
            final isf.servlets.StructureArranger arranger = new isf.servlets.StructureArrangerNudeImpl2(this);
            writeArranger(arranger);
        }
        /**
         * Start index of this row's 51 fields; set once by the primary constructor.
         */
        private int nInitialField;

        /**
         * Row setters follow the report's pattern: writeFieldValueObj gets the String unchanged at
         * nInitialField plus the position, then updateField updates that same field. candado is
         * position 0.
         */
        public void setCandado(java.lang.String myCandado) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+0], myCandado);
            updateField(fields[nInitialField+0]);
        }

        /**
         * Position 1. ejec_interruptor and its AB, BL, CE, EX and PT variants take the six
         * positions 1 to 6.
         */
        public void setEjecInterruptor(java.lang.String myEjecInterruptor) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+1], myEjecInterruptor);
            updateField(fields[nInitialField+1]);
        }

        public void setEjecInterruptorAB(java.lang.String myEjecInterruptorAB) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+2], myEjecInterruptorAB);
            updateField(fields[nInitialField+2]);
        }

        public void setEjecInterruptorBL(java.lang.String myEjecInterruptorBL) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+3], myEjecInterruptorBL);
            updateField(fields[nInitialField+3]);
        }

        public void setEjecInterruptorCE(java.lang.String myEjecInterruptorCE) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+4], myEjecInterruptorCE);
            updateField(fields[nInitialField+4]);
        }

        public void setEjecInterruptorEX(java.lang.String myEjecInterruptorEX) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+5], myEjecInterruptorEX);
            updateField(fields[nInitialField+5]);
        }

        public void setEjecInterruptorPT(java.lang.String myEjecInterruptorPT) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+6], myEjecInterruptorPT);
            updateField(fields[nInitialField+6]);
        }

        /**
         * Position 7, ejec_orden, between the interruptor and valvula groups.
         */
        public void setEjecOrden(java.lang.String myEjecOrden) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+7], myEjecOrden);
            updateField(fields[nInitialField+7]);
        }

        /**
         * Position 8. ejec_valvula and its AB, BL and CE variants fill 8 to 11; unlike the
         * interruptor group, this group has no EX or PT variant.
         */
        public void setEjecValvula(java.lang.String myEjecValvula) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+8], myEjecValvula);
            updateField(fields[nInitialField+8]);
        }

        public void setEjecValvulaAB(java.lang.String myEjecValvulaAB) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+9], myEjecValvulaAB);
            updateField(fields[nInitialField+9]);
        }

        public void setEjecValvulaBL(java.lang.String myEjecValvulaBL) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+10], myEjecValvulaBL);
            updateField(fields[nInitialField+10]);
        }

        public void setEjecValvulaCE(java.lang.String myEjecValvulaCE) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+11], myEjecValvulaCE);
            updateField(fields[nInitialField+11]);
        }

        /**
         * estado_se and estado_se_1 to estado_se_4 fill positions 12 to 16. The numbered setter N
         * maps to 12 + N, e.g. setEstadoSe3 uses 15.
         */
        public void setEstadoSe(java.lang.String myEstadoSe) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+12], myEstadoSe);
            updateField(fields[nInitialField+12]);
        }

        public void setEstadoSe1(java.lang.String myEstadoSe1) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+13], myEstadoSe1);
            updateField(fields[nInitialField+13]);
        }

        public void setEstadoSe2(java.lang.String myEstadoSe2) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+14], myEstadoSe2);
            updateField(fields[nInitialField+14]);
        }

        public void setEstadoSe3(java.lang.String myEstadoSe3) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+15], myEstadoSe3);
            updateField(fields[nInitialField+15]);
        }

        public void setEstadoSe4(java.lang.String myEstadoSe4) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+16], myEstadoSe4);
            updateField(fields[nInitialField+16]);
        }

        /**
         * The estado_sl group fills 17 to 21: setEstadoSlN uses 17 + N, so setEstadoSl2 uses 19.
         */
        public void setEstadoSl(java.lang.String myEstadoSl) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+17], myEstadoSl);
            updateField(fields[nInitialField+17]);
        }

        public void setEstadoSl1(java.lang.String myEstadoSl1) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+18], myEstadoSl1);
            updateField(fields[nInitialField+18]);
        }

        public void setEstadoSl2(java.lang.String myEstadoSl2) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+19], myEstadoSl2);
            updateField(fields[nInitialField+19]);
        }

        public void setEstadoSl3(java.lang.String myEstadoSl3) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+20], myEstadoSl3);
            updateField(fields[nInitialField+20]);
        }

        public void setEstadoSl4(java.lang.String myEstadoSl4) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+21], myEstadoSl4);
            updateField(fields[nInitialField+21]);
        }

        /**
         * The estados_desc group fills 22 to 26; setEstadosDesc4 uses 22 + 4 = 26.
         */
        public void setEstadosDesc(java.lang.String myEstadosDesc) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+22], myEstadosDesc);
            updateField(fields[nInitialField+22]);
        }

        public void setEstadosDesc1(java.lang.String myEstadosDesc1) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+23], myEstadosDesc1);
            updateField(fields[nInitialField+23]);
        }

        public void setEstadosDesc2(java.lang.String myEstadosDesc2) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+24], myEstadosDesc2);
            updateField(fields[nInitialField+24]);
        }

        public void setEstadosDesc3(java.lang.String myEstadosDesc3) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+25], myEstadosDesc3);
            updateField(fields[nInitialField+25]);
        }

        public void setEstadosDesc4(java.lang.String myEstadosDesc4) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+26], myEstadosDesc4);
            updateField(fields[nInitialField+26]);
        }

        /**
         * The estados_prueba group fills 27 to 31; setEstadosPrueba1 uses 28.
         */
        public void setEstadosPrueba(java.lang.String myEstadosPrueba) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+27], myEstadosPrueba);
            updateField(fields[nInitialField+27]);
        }

        public void setEstadosPrueba1(java.lang.String myEstadosPrueba1) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+28], myEstadosPrueba1);
            updateField(fields[nInitialField+28]);
        }

        public void setEstadosPrueba2(java.lang.String myEstadosPrueba2) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+29], myEstadosPrueba2);
            updateField(fields[nInitialField+29]);
        }

        public void setEstadosPrueba3(java.lang.String myEstadosPrueba3) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+30], myEstadosPrueba3);
            updateField(fields[nInitialField+30]);
        }

        public void setEstadosPrueba4(java.lang.String myEstadosPrueba4) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+31], myEstadosPrueba4);
            updateField(fields[nInitialField+31]);
        }

        /**
         * Position 32, item_f; the setter name drops the underscore before the single letter.
         */
        public void setItemF(java.lang.String myItemF) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+32], myItemF);
            updateField(fields[nInitialField+32]);
        }

        /**
         * Position 33, kks.
         */
        public void setKks(java.lang.String myKks) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+33], myKks);
            updateField(fields[nInitialField+33]);
        }

        /**
         * The lev_interruptor group fills 34 to 39, with the same suffix order as the
         * ejec_interruptor group 33 positions earlier. For example, setLevInterruptorEX uses 38
         * and setEjecInterruptorEX uses 5.
         */
        public void setLevInterruptor(java.lang.String myLevInterruptor) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+34], myLevInterruptor);
            updateField(fields[nInitialField+34]);
        }

        public void setLevInterruptorAB(java.lang.String myLevInterruptorAB) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+35], myLevInterruptorAB);
            updateField(fields[nInitialField+35]);
        }

        public void setLevInterruptorBL(java.lang.String myLevInterruptorBL) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+36], myLevInterruptorBL);
            updateField(fields[nInitialField+36]);
        }

        public void setLevInterruptorCE(java.lang.String myLevInterruptorCE) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+37], myLevInterruptorCE);
            updateField(fields[nInitialField+37]);
        }

        public void setLevInterruptorEX(java.lang.String myLevInterruptorEX) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+38], myLevInterruptorEX);
            updateField(fields[nInitialField+38]);
        }

        public void setLevInterruptorPT(java.lang.String myLevInterruptorPT) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+39], myLevInterruptorPT);
            updateField(fields[nInitialField+39]);
        }

        /**
         * Position 40, lev_orden, also 33 after ejec_orden at 7.
         */
        public void setLevOrden(java.lang.String myLevOrden) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+40], myLevOrden);
            updateField(fields[nInitialField+40]);
        }

        /**
         * The lev_valvula group fills 41 to 44, again without EX or PT variants, mirroring
         * ejec_valvula at 8 to 11.
         */
        public void setLevValvula(java.lang.String myLevValvula) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+41], myLevValvula);
            updateField(fields[nInitialField+41]);
        }

        public void setLevValvulaAB(java.lang.String myLevValvulaAB) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+42], myLevValvulaAB);
            updateField(fields[nInitialField+42]);
        }

        public void setLevValvulaBL(java.lang.String myLevValvulaBL) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+43], myLevValvulaBL);
            updateField(fields[nInitialField+43]);
        }

        public void setLevValvulaCE(java.lang.String myLevValvulaCE) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+44], myLevValvulaCE);
            updateField(fields[nInitialField+44]);
        }

        /**
         * Position 45, num_tarjeta in the singular; RegPtccAsoc has its own num_tarjetas.
         */
        public void setNumTarjeta(java.lang.String myNumTarjeta) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+45], myNumTarjeta);
            updateField(fields[nInitialField+45]);
        }

        /**
         * Position 46. Free text such as observaciones is passed on with no length check here.
         */
        public void setObservaciones(java.lang.String myObservaciones) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+46], myObservaciones);
            updateField(fields[nInitialField+46]);
        }

        public void setOrdenDesc(java.lang.String myOrdenDesc) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+47], myOrdenDesc);
            updateField(fields[nInitialField+47]);
        }

        public void setOrdenPrueba(java.lang.String myOrdenPrueba) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+48], myOrdenPrueba);
            updateField(fields[nInitialField+48]);
        }

        public void setOtrosSe(java.lang.String myOtrosSe) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+49], myOtrosSe);
            updateField(fields[nInitialField+49]);
        }

        /**
         * Position 50, the last of the 51 entries; a field appended at the end of the
         * constructor's list would take 51.
         */
        public void setOtrosSl(java.lang.String myOtrosSl) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+50], myOtrosSl);
            updateField(fields[nInitialField+50]);
        }

    }

     /**
      * Repeatable row of seven string fields named reg_ptcc_asoc, attached through the report's
      * addRegPtccAsoc. Its template sits at complex offset 1 in the report.
      */
     class RegPtccAsoc extends isf.servlets.ExchangeStructure3 {
        // (I) Primary constructor
        protected RegPtccAsoc(final java.lang.String name, final boolean repeatable, final boolean mandatory) {
            super(name, repeatable, mandatory);
            // This order sets each setter's position: alcance 0, buzon 1, elemento 2, estado 3,
            // llave 4, num_tarjetas 5, ptcc_asoc 6.
            final isf.servlets.ExchangeVariable[] fields = {
                    new isf.servlets.ExchangeVariable_String("alcance", ""),
                    new isf.servlets.ExchangeVariable_String("buzon", ""),
                    new isf.servlets.ExchangeVariable_String("elemento", ""),
                    new isf.servlets.ExchangeVariable_String("estado", ""),
                    new isf.servlets.ExchangeVariable_String("llave", ""),
                    new isf.servlets.ExchangeVariable_String("num_tarjetas", ""),
                    new isf.servlets.ExchangeVariable_String("ptcc_asoc", "")
            };
            // Kept so the setters reach these seven entries at nInitialField plus their position,
            // whatever index appendFields returns.
            nInitialField = appendFields(fields);
        }
        // (II) Convenience constructor
        public RegPtccAsoc() {
            // Same flags as RegDatos: repeatable, not mandatory.
            this("reg_ptcc_asoc", true, false);
            // The arranger is created only after the seven fields are appended, as in the other
            // two classes.
            final isf.servlets.StructureArranger arranger = new isf.servlets.StructureArrangerNudeImpl2(this);
            writeArranger(arranger);
        }
        /**
         * Start index of this row's seven fields; set once by the primary constructor.
         */
        private int nInitialField;

        /**
         * Same write-then-updateField pair as the RegDatos setters, at position 0.
         */
        public void setAlcance(java.lang.String myAlcance) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+0], myAlcance);
            updateField(fields[nInitialField+0]);
        }

        /**
         * Position 1. This is the row's buzon, not the report's buzon at top-level position 15.
         */
        public void setBuzon(java.lang.String myBuzon) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+1], myBuzon);
            updateField(fields[nInitialField+1]);
        }

        public void setElemento(java.lang.String myElemento) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+2], myElemento);
            updateField(fields[nInitialField+2]);
        }

        public void setEstado(java.lang.String myEstado) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+3], myEstado);
            updateField(fields[nInitialField+3]);
        }

        /**
         * Position 4. This is the row's llave, independent of the llave set through the report
         * class's setLlave.
         */
        public void setLlave(java.lang.String myLlave) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+4], myLlave);
            updateField(fields[nInitialField+4]);
        }

        /**
         * Position 5, num_tarjetas in the plural, unlike num_tarjeta in RegDatos.
         */
        public void setNumTarjetas(java.lang.String myNumTarjetas) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+5], myNumTarjetas);
            updateField(fields[nInitialField+5]);
        }

        /**
         * Position 6, ptcc_asoc, the last of the seven entries.
         */
        public void setPtccAsoc(java.lang.String myPtccAsoc) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields[nInitialField+6], myPtccAsoc);
            updateField(fields[nInitialField+6]);
        }

    }

}
