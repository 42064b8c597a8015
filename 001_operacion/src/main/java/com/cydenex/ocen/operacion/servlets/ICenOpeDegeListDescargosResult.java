package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * CenOpeDegeListDescargos.Result
 * <P>
 */
public interface ICenOpeDegeListDescargosResult extends Result, IValidable {

    /**
     * Implementations receive the whole Global subtree in one call. The nested root structure
     * below declares a method with the same signature, which stores Global as its single child.
     */
    void setGlobal(Global Global) throws InvalidResult;

    //==========================================================================
    // Structure structure
    //==========================================================================

    /**
     * __CenOpeDegeListDescargos__ Structure
     */
    public static class __CenOpeDegeListDescargos__ extends ExchangeStructure {

        /**
         * This is the offset of this structure's first entry in the inherited complexDefinitions
         * array. Setters add a fixed position to it rather than using an absolute index, so they
         * stay correct whatever was appended before this class.
         */
        private int nInitialComplexDefinition;

        /**
         * Structure constructor with parameters
         * @param strName Structure's name
         * @param bRepeatable Repeatable structure flag. Values: false | true.
         * @param bMandatory Mandatory structure's flag. Values: false | true.
         */
        protected __CenOpeDegeListDescargos__(String strName,boolean bRepeatable,boolean bMandatory) {
            super(strName,bMandatory,bRepeatable);

            // This local array shadows the inherited complexDefinitions field only inside the
            // constructor; setGlobal reads the inherited one. Building Global here also builds
            // Global's own children, so one root constructor creates prototypes for the whole
            // Global, query and Row chain.
            ExchangeStructure[] complexDefinitions = {
                new Global()
            };

            // The returned offset is kept for the setters. Position 0 from it is Global, the only
            // entry this class adds.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * CenOpeDegeListDescargos Structure constructor.
         */
        public __CenOpeDegeListDescargos__() {
            // Chaining to the protected constructor appends the definitions before anything else
            // happens here.
            this("CenOpeDegeListDescargos",false,false);
            // The arranger is installed only in the no-argument constructor, after the definitions
            // exist. A subclass that calls the protected constructor directly gets no arranger
            // unless it calls writeArranger itself.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        //======================================================================
        // Methods for managing Global
        //======================================================================

        /**
         * Sets the Global structure.<BR>
         * @param Global Global item
         */
        public void setGlobal(Global Global) throws InvalidResult {
            // Store the only instance of this complex definition
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(Global);

            // Update complex structure
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
    }

    //==========================================================================
    // Global structure
    //==========================================================================

    /**
     * Global Structure
     */
    public static class Global extends ExchangeStructure {

        /**
         * This uses the same offset scheme as the root: position 0 from here is the
         * CenopeQryDegeListDesacargos entry that its setter writes with writeOnlyInstance.
         */
        private int nInitialComplexDefinition;

        /**
         * Structure constructor with parameters
         * @param strName Structure's name
         * @param bRepeatable Repeatable structure flag. Values: false | true.
         * @param bMandatory Mandatory structure's flag. Values: false | true.
         */
        protected Global(String strName,boolean bRepeatable,boolean bMandatory) {
            super(strName,bMandatory,bRepeatable);

            // Constructing the query structure here also constructs its Row prototype.
            ExchangeStructure[] complexDefinitions = {
                new CenopeQryDegeListDesacargos()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Global Structure constructor.
         */
        public Global() {
            this("Global",false,false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        //======================================================================
        // Methods for managing CenopeQryDegeListDesacargos
        //======================================================================

        /**
         * Sets the CenopeQryDegeListDesacargos structure.<BR>
         * @param cenope_qry_dege_list_desacargos CenopeQryDegeListDesacargos item
         */
        public void setCenopeQryDegeListDesacargos(CenopeQryDegeListDesacargos cenope_qry_dege_list_desacargos) throws InvalidResult {
            // Store the only instance of this complex definition
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(cenope_qry_dege_list_desacargos);

            // Update complex structure
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        //======================================================================
        // cenope_qry_dege_list_desacargos structure
        //======================================================================

        /**
         * CenopeQryDegeListDesacargos Structure
         */
        public static class CenopeQryDegeListDesacargos extends ExchangeStructure {

            /**
             * Position 0 from this offset is Row. Unlike Global and the query structure, which are
             * stored with writeOnlyInstance, rows accumulate through addInstance and are dropped
             * by index through removeInstance.
             */
            private int nInitialComplexDefinition;

            /**
             * Structure constructor with parameters
             * @param strName Structure's name
             * @param bRepeatable Repeatable structure flag. Values: false | true.
             * @param bMandatory Mandatory structure's flag. Values: false | true.
             */
            protected CenopeQryDegeListDesacargos(String strName,boolean bRepeatable,boolean bMandatory) {
                super(strName,bMandatory,bRepeatable);

                ExchangeStructure[] complexDefinitions = {
                    new Row()
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            /**
             * CenopeQryDegeListDesacargos Structure constructor.
             */
            public CenopeQryDegeListDesacargos() {
                this("cenope_qry_dege_list_desacargos",false,false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            //==================================================================
            // Methods for managing Rows
            //==================================================================

            /**
             * Add an instance to "row" structure.
             */
            public void addRow(Row row) throws InvalidResult {
                // Add element
                readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(row);

                // Update complex structure
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
            }

            /**
             * Remove an instance from "row" structure.
             * @param nIndex Location of element to remove.
             */
            public void removeRow(int nIndex) throws InvalidResult {
                // Remove element
                readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);

                // Update complex structure
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
            }

            //==================================================================
            // Row structure
            //==================================================================

            /**
             * Row Structure
             */
            public static class Row extends ExchangeStructure {

                /**
                 * This is the offset of Row's first simple field. Setters use positions 0 to 30
                 * from it, one for each of the 31 entries built in the constructor.
                 */
                private int nInitialSimpleDefinition;

                /**
                 * Structure constructor with parameters
                 * @param strName Structure's name
                 * @param bRepeatable Repeatable structure flag. Values: false | true.
                 * @param bMandatory Mandatory structure's flag. Values: false | true.
                 */
                protected Row(String strName,boolean bRepeatable,boolean bMandatory) {
                    super(strName,bMandatory,bRepeatable);

                    // The order of this list is the contract with the setters, since each setter
                    // hard-codes its position. For example, setCodGrupo uses +10, the eleventh
                    // entry. Inserting, removing or reordering an entry sends every later setter
                    // to the wrong field, so a new field belongs at the end with position 31.
                    // Types must line up too: a Long entry receives a boxed Long, a Double entry a
                    // boxed Double, and a String or DateTime entry the argument object as passed.
                    ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_Long("id_dege_descargo",""),
                        new ExchangeVariable_Long("id_dege_detalle",""),
                        new ExchangeVariable_String("cod_dege_descargos_usu",""),
                        new ExchangeVariable_Long("ind_agrupacion",""),
                        new ExchangeVariable_Long("id_dege_estado",""),
                        new ExchangeVariable_String("des_estado",""),
                        new ExchangeVariable_DateTime("fec_hor_ini",""),
                        new ExchangeVariable_DateTime("fec_hor_fin",""),
                        new ExchangeVariable_String("cod_nodo_asociado",""),
                        new ExchangeVariable_String("des_nodo_asociado",""),
                        new ExchangeVariable_String("cod_grupo",""),
                        new ExchangeVariable_String("des_grupo",""),
                        new ExchangeVariable_String("des_central_grupo",""),
                        new ExchangeVariable_Double("pot_nominal",""),
                        new ExchangeVariable_Double("pot_disponible",""),
                        new ExchangeVariable_Double("pot_indisponible",""),
                        new ExchangeVariable_Double("ene_indisponible",""),
                        new ExchangeVariable_DateTime("fec_hor_solicitud",""),
                        new ExchangeVariable_Long("ol_descargo",""),
                        new ExchangeVariable_Long("ol_detalle",""),
                        new ExchangeVariable_Long("id_inge_rel_motivo",""),
                        new ExchangeVariable_Long("ind_modificable",""),
                        new ExchangeVariable_String("cod_motivo",""),
                        new ExchangeVariable_String("des_motivo",""),
                        new ExchangeVariable_String("des_trabajo",""),
                        new ExchangeVariable_Long("id_inge_detalle",""),
                        new ExchangeVariable_String("cod_inge_detalle_usu",""),
                        new ExchangeVariable_String("cod_usu_solicitud",""),
                        new ExchangeVariable_String("des_funcion",""),
                        new ExchangeVariable_Long("cod_modo_funcionam",""),
                        new ExchangeVariable_String("des_causa","")
                    };

                    // Row has only simple fields, so only this offset is kept. It is separate from
                    // the complex-definition offsets used by the enclosing structures.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                /**
                 * Row Structure constructor.
                 */
                public Row() {
                    // Row passes true for bMandatory; every other structure in this file passes
                    // false for both flags.
                    this("row",true,true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

                //==============================================================
                // Methods for IdDegeDescargo
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param id_dege_descargo id_dege_descargo value
                 */
                public void setIdDegeDescargo(long id_dege_descargo) throws InvalidResult {
                    // Position 0 is an ExchangeVariable_Long. The primitive is boxed to match that
                    // type, so this setter can never store null.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(id_dege_descargo));
                    // Both calls must name the same definition. If a copied setter changes only
                    // one index, it writes one field while updating another.
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
                }

                //==============================================================
                // Methods for IdDegeDetalle
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param id_dege_detalle id_dege_detalle value
                 */
                public void setIdDegeDetalle(long id_dege_detalle) throws InvalidResult {
                    // Position 1 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(id_dege_detalle));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
                }

                //==============================================================
                // Methods for CodDegeDescargosUsu
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param cod_dege_descargos_usu cod_dege_descargos_usu value
                 */
                public void setCodDegeDescargosUsu(String cod_dege_descargos_usu) throws InvalidResult {
                    // Position 2 is a String entry. The argument, null included, goes to
                    // writeFieldValueObj unchanged.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],cod_dege_descargos_usu);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
                }

                //==============================================================
                // Methods for IndAgrupacion
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param ind_agrupacion ind_agrupacion value
                 */
                public void setIndAgrupacion(long ind_agrupacion) throws InvalidResult {
                    // Position 3 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],new Long(ind_agrupacion));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
                }

                //==============================================================
                // Methods for IdDegeEstado
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param id_dege_estado id_dege_estado value
                 */
                public void setIdDegeEstado(long id_dege_estado) throws InvalidResult {
                    // Position 4 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],new Long(id_dege_estado));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
                }

                //==============================================================
                // Methods for DesEstado
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_estado des_estado value
                 */
                public void setDesEstado(String des_estado) throws InvalidResult {
                    // Position 5 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],des_estado);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
                }

                //==============================================================
                // Methods for FecHorIni
                //==============================================================

                /**
                 * Fill in this field with the given Date object.
                 * @param fec_hor_ini fec_hor_ini value
                 */
                public void setFecHorIni(Date fec_hor_ini) throws InvalidResult {
                    // Position 6 is a DateTime entry. It takes the java.util.Date object directly,
                    // so null passes straight through.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6],fec_hor_ini);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
                }

                //==============================================================
                // Methods for FecHorFin
                //==============================================================

                /**
                 * Fill in this field with the given Date object.
                 * @param fec_hor_fin fec_hor_fin value
                 */
                public void setFecHorFin(Date fec_hor_fin) throws InvalidResult {
                    // Position 7 is a DateTime entry, the second of three in the list.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7],fec_hor_fin);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
                }

                //==============================================================
                // Methods for CodNodoAsociado
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param cod_nodo_asociado cod_nodo_asociado value
                 */
                public void setCodNodoAsociado(String cod_nodo_asociado) throws InvalidResult {
                    // Position 8 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8],cod_nodo_asociado);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
                }

                //==============================================================
                // Methods for DesNodoAsociado
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_nodo_asociado des_nodo_asociado value
                 */
                public void setDesNodoAsociado(String des_nodo_asociado) throws InvalidResult {
                    // Position 9 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9],des_nodo_asociado);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
                }

                //==============================================================
                // Methods for CodGrupo
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param cod_grupo cod_grupo value
                 */
                public void setCodGrupo(String cod_grupo) throws InvalidResult {
                    // Position 10 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10],cod_grupo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
                }

                //==============================================================
                // Methods for DesGrupo
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_grupo des_grupo value
                 */
                public void setDesGrupo(String des_grupo) throws InvalidResult {
                    // Position 11 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11],des_grupo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
                }

                //==============================================================
                // Methods for DesCentralGrupo
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_central_grupo des_central_grupo value
                 */
                public void setDesCentralGrupo(String des_central_grupo) throws InvalidResult {
                    // Position 12 is the last String entry before the run of Double entries.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12],des_central_grupo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
                }

                //==============================================================
                // Methods for PotNominal
                //==============================================================

                /**
                 * Fill in this field with the given Double object.
                 * @param pot_nominal pot_nominal value
                 */
                public void setPotNominal(double pot_nominal) throws InvalidResult {
                    // Position 13 is the first ExchangeVariable_Double. The primitive double is
                    // boxed as Double to match it.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13],new Double(pot_nominal));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
                }

                //==============================================================
                // Methods for PotDisponible
                //==============================================================

                /**
                 * Fill in this field with the given Double object.
                 * @param pot_disponible pot_disponible value
                 */
                public void setPotDisponible(double pot_disponible) throws InvalidResult {
                    // Position 14 is a Double entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+14],new Double(pot_disponible));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+14]);
                }

                //==============================================================
                // Methods for PotIndisponible
                //==============================================================

                /**
                 * Fill in this field with the given Double object.
                 * @param pot_indisponible pot_indisponible value
                 */
                public void setPotIndisponible(double pot_indisponible) throws InvalidResult {
                    // Position 15 is a Double entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+15],new Double(pot_indisponible));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+15]);
                }

                //==============================================================
                // Methods for EneIndisponible
                //==============================================================

                /**
                 * Fill in this field with the given Double object.
                 * @param ene_indisponible ene_indisponible value
                 */
                public void setEneIndisponible(double ene_indisponible) throws InvalidResult {
                    // Position 16 is the last Double entry.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+16],new Double(ene_indisponible));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+16]);
                }

                //==============================================================
                // Methods for FecHorSolicitud
                //==============================================================

                /**
                 * Fill in this field with the given Date object.
                 * @param fec_hor_solicitud fec_hor_solicitud value
                 */
                public void setFecHorSolicitud(Date fec_hor_solicitud) throws InvalidResult {
                    // Position 17 is the third DateTime entry, taking the Date object as passed.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+17],fec_hor_solicitud);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+17]);
                }

                //==============================================================
                // Methods for OlDescargo
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param ol_descargo ol_descargo value
                 */
                public void setOlDescargo(long ol_descargo) throws InvalidResult {
                    // Position 18 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+18],new Long(ol_descargo));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+18]);
                }

                //==============================================================
                // Methods for OlDetalle
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param ol_detalle ol_detalle value
                 */
                public void setOlDetalle(long ol_detalle) throws InvalidResult {
                    // Position 19 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+19],new Long(ol_detalle));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+19]);
                }

                //==============================================================
                // Methods for IdIngeRelMotivo
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param id_inge_rel_motivo id_inge_rel_motivo value
                 */
                public void setIdIngeRelMotivo(long id_inge_rel_motivo) throws InvalidResult {
                    // Position 20 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+20],new Long(id_inge_rel_motivo));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+20]);
                }

                //==============================================================
                // Methods for IndModificable
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param ind_modificable ind_modificable value
                 */
                public void setIndModificable(long ind_modificable) throws InvalidResult {
                    // Position 21 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+21],new Long(ind_modificable));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+21]);
                }

                //==============================================================
                // Methods for CodMotivo
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param cod_motivo cod_motivo value
                 */
                public void setCodMotivo(String cod_motivo) throws InvalidResult {
                    // Position 22 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+22],cod_motivo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+22]);
                }

                //==============================================================
                // Methods for DesMotivo
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_motivo des_motivo value
                 */
                public void setDesMotivo(String des_motivo) throws InvalidResult {
                    // Position 23 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+23],des_motivo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+23]);
                }

                //==============================================================
                // Methods for DesTrabajo
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_trabajo des_trabajo value
                 */
                public void setDesTrabajo(String des_trabajo) throws InvalidResult {
                    // Position 24 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+24],des_trabajo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+24]);
                }

                //==============================================================
                // Methods for IdIngeDetalle
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param id_inge_detalle id_inge_detalle value
                 */
                public void setIdIngeDetalle(long id_inge_detalle) throws InvalidResult {
                    // Position 25 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+25],new Long(id_inge_detalle));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+25]);
                }

                //==============================================================
                // Methods for CodIngeDetalleUsu
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param cod_inge_detalle_usu cod_inge_detalle_usu value
                 */
                public void setCodIngeDetalleUsu(String cod_inge_detalle_usu) throws InvalidResult {
                    // Position 26 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+26],cod_inge_detalle_usu);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+26]);
                }

                //==============================================================
                // Methods for CodUsuSolicitud
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param cod_usu_solicitud cod_usu_solicitud value
                 */
                public void setCodUsuSolicitud(String cod_usu_solicitud) throws InvalidResult {
                    // Position 27 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+27],cod_usu_solicitud);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+27]);
                }

                //==============================================================
                // Methods for DesFuncion
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_funcion des_funcion value
                 */
                public void setDesFuncion(String des_funcion) throws InvalidResult {
                    // Position 28 is a String entry, passed through as given.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+28],des_funcion);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+28]);
                }

                //==============================================================
                // Methods for CodModoFuncionam
                //==============================================================

                /**
                 * Fill in this field with the given Long object.
                 * @param cod_modo_funcionam cod_modo_funcionam value
                 */
                public void setCodModoFuncionam(long cod_modo_funcionam) throws InvalidResult {
                    // Position 29 is a Long entry, boxed from the primitive.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+29],new Long(cod_modo_funcionam));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+29]);
                }

                //==============================================================
                // Methods for DesCausa
                //==============================================================

                /**
                 * Fill in this field with the given String object.
                 * @param des_causa des_causa value
                 */
                public void setDesCausa(String des_causa) throws InvalidResult {
                    // Position 30 is the last entry in the list; a new field would take position
                    // 31.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+30],des_causa);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+30]);
                }
            }
        }
    }
}
