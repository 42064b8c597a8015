/*
 * Describes the input of a monthly report request. The root holds one Global structure whose eight
 * simple fields carry a node id, a level count, three element type codes, a report date, a
 * function id and a tree id. Global's constructor registers the eight definitions in a fixed order
 * and keeps the offset that appendSimpleDefinitions returns. Each getter reads the definition at
 * that offset plus its position and casts the value to the Java type of its ExchangeVariable
 * class. A handler calls getGlobal on the root and then the getters on the returned Global.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeInGeInfMensualRequest extends Request, IValidable {

    public Global getGlobal() throws InvalidRequest;

    public static class __CenOpeInGeInfMensual__ extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpeInGeInfMensual__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new Global()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeInGeInfMensual__() {
            this("CenOpeInGeInfMensual", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 of the single Global definition, the only complex definition the root
         * registers. The cast relies on that instance being a Global.
         */
        public Global getGlobal() throws InvalidRequest {
            return (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }

    public static class Global extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The order of this array fixes the getter indexes, so reordering or inserting entries
            // shifts every later getter. The first seven entries pass true as a third argument,
            // while id_arbol is built with only a name and a description.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_node", "Node", true),
                new ExchangeVariable_Long("num_level", "Num Niveles nodes", true),
                new ExchangeVariable_String("cod_type_area", "tipo elementos area", true),
                new ExchangeVariable_String("cod_type_group", "tipo elementos grupo", true),
                new ExchangeVariable_String("cod_type_mod", "tipo elementos modulo", true),
                new ExchangeVariable_Date("date_report", "Fecha generacion del informe", true),
                new ExchangeVariable_Long("id_function", "id funcion generadora", true),
                new ExchangeVariable_Long("id_arbol", "Arbol Virtual")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Long getIdNode() throws InvalidRequest {
            // Every getter passes false as the second argument of readFieldValue and lets
            // InvalidRequest propagate to the caller.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public Long getNumLevel() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public String getCodTypeArea() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public String getCodTypeGroup() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public String getCodTypeMod() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public Date getDateReport() throws InvalidRequest {
            // Worked case: if appendSimpleDefinitions returned 0, this reads simpleDefinitions[5].
            // That is the sixth entry, date_report, an ExchangeVariable_Date, which is why the
            // value is cast to Date.
            return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public Long getIdFunction() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public Long getIdArbol() throws InvalidRequest {
            // Index 7 is the last entry, id_arbol, the only one declared without the third
            // constructor argument.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }
    }
}
