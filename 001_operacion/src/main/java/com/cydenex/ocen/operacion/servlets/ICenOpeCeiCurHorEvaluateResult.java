/*
 * Builds the output structure for evaluating an hourly curve from its coefficients, as a tree of
 * ExchangeStructure nodes: a root with a Double intervalo and one lis_cur, whose cur entries each
 * hold a coe_ref and a coe_fun block of data points with valueX and valueY. Each node's protected
 * constructor registers its child variables or structures with the superclass and keeps the base
 * index it gets back. Its setters and add or remove methods address a child as that base plus a
 * fixed offset, then call the matching update method on the same definition. A caller builds Data
 * points, adds them to a CoeRef or CoeFun, sets both on a Cur, adds each Cur to a LisCur, and sets
 * that LisCur and intervalo on the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

// Definici\u00f3n de la estructura de la salida para la evaluaci\u00f3n de la curva horaria a partir sus coeficientes
public interface ICenOpeCeiCurHorEvaluateResult extends Result, IValidable
{
    /**
     * The nested class __CenOpeCeiCurHorEvaluate__ has public setters with these same signatures,
     * and they throw InvalidResult from the structure layer.
     */
    void setLisCur(LisCur lcur) throws InvalidResult;

    void setIntervalo(Double intervalo) throws InvalidResult;

    
    /**
     * Root node named CenOpeCeiCurHorEvaluate, with one simple slot, intervalo, and one complex
     * slot holding the LisCur.
     */
    static class __CenOpeCeiCurHorEvaluate__ extends ExchangeStructure
    {
        /**
         * Base indexes returned by the append calls: intervalo sits at nInitialSimpleDefinition +
         * 0 and LisCur at nInitialComplexDefinition + 0, so putting a new definition ahead of them
         * in either array shifts the offsets the setters use.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected __CenOpeCeiCurHorEvaluate__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            // The local arrays declared below live only during construction; the setters reach the
            // definitions through the names simpleDefinitions and complexDefinitions as seen
            // outside this constructor, combined with the stored base index.
            super(strName, bMandatory, bRepeatable);
            // Definici\u00f3n de las estructuras simples
            ExchangeVariable simpleDefinitions[] =
            {
                // simple1
                new ExchangeVariable_Double("intervalo",
                                            "Intervalo entre puntos en el eje X",
                                            true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // Definici\u00f3n de las estructuras complejas
            ExchangeStructure complexDefinitions[] =
            {
                // cmplx1
                new LisCur(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Only this constructor installs the StructureArrangerNudeImpl; the protected one builds
         * the definitions without an arranger.
         */
        public __CenOpeCeiCurHorEvaluate__()
        {
            this("CenOpeCeiCurHorEvaluate", false, false);
            //By default all the structures are nudeImpl
            writeArranger( new StructureArrangerNudeImpl(this) );
        }

        // cmplx1
        public void setLisCur(LisCur lis_cur) throws InvalidResult
        {
            // Puts lis_cur into the LisCur slot through writeOnlyInstance, then calls
            // updateComplexStructure on that same definition; every setter and add or remove
            // method in this file repeats this write-then-update pair on one slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cur);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

      // simple1
        public void setIntervalo(Double intervalo) throws InvalidResult {
            // Writes intervalo into the first simple slot, then updates that slot, as setLisCur
            // does for its complex slot.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], intervalo);

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

    }

    // Definici\u00f3n del campo cmplx
    static class LisCur extends ExchangeStructure
    {
        /**
         * LisCur has a single complex slot, the Cur entries, at offset 0 from this base.
         */
        private int nInitialComplexDefinition;

        protected LisCur(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            // Definici\u00f3n de estructuras
            ExchangeStructure cmplxDefinitions[] =
            {
                // cmplx1
                new Cur(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmplxDefinitions);
        }

        public LisCur()
        {
            this("lis_cur", false, false);
            writeArranger( new StructureArrangerNudeImpl(this) );
        }

        // cmplx1
        public void addCur(Cur cur) throws InvalidResult
        {
            // Uses addInstance where the single-slot setters use writeOnlyInstance, matching cur
            // being the entry that repeats.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cur);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCur(int index) throws InvalidResult
        {
            // index goes straight to removeInstance with no range check here, so a bad index is
            // left to the structure layer, and any InvalidResult reaches the caller.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

         // Definici\u00f3n de estructura cur
        public static class Cur extends ExchangeStructure{
            /**
             * Offsets from this base: CoeRef at +0 and CoeFun at +1, in the order of the array
             * below; setCoeRef and setCoeFun depend on that order.
             */
            private int nInitialComplexDefinition;
            protected Cur(String strName, boolean bRepeatable, boolean bMandatory){
                super(strName, bMandatory, bRepeatable);
                //Definici\u00f3n de estructuras
                ExchangeStructure cmplxDefinitions[] =
                {
                    // cmplx1
                    new CoeRef(),
                    new CoeFun(),
                };
                nInitialComplexDefinition = appendComplexDefinitions(cmplxDefinitions);

            }
            public Cur(){
                // Cur, CoeRef.Data and CoeFun.Data pass the flag pair (true, true),
                // while the wrapper structures pass (false, false).
                this("cur", true, true);
                writeArranger( new StructureArrangerNudeImpl(this) );
            }
            // cmplx1
            public void setCoeRef(CoeRef coeff_ref) throws InvalidResult
            {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(coeff_ref);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            // cmplx2
            public void setCoeFun(CoeFun coeff_fun) throws InvalidResult
            {
                // Offset 1 picks the CoeFun slot, the second entry registered in the constructor.
                readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(coeff_fun);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
            }

              // Definici\u00f3n del campo coeRef
            public static class CoeRef extends ExchangeStructure{
                /**
                 * Base of the single Data slot of the coe_ref block.
                 */
                private int nInitialComplexDefinition;

                protected CoeRef(String strName, boolean bRepeatable, boolean bMandatory){
                    super(strName, bMandatory, bRepeatable);
                    // Definici\u00f3n de estructuras
                    ExchangeStructure cmplxDefinitions[] =
                    {
                        // cmplx1
                        new Data(),
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(cmplxDefinitions);
                }
                public CoeRef(){
                     this("coe_ref", false, false);
                     writeArranger( new StructureArrangerNudeImpl(this) );
                }
                //cmplx1
                public void addData(Data data) throws InvalidResult
                {
                    // Data here resolves to CoeRef.Data, the class nested below, so a CoeFun.Data
                    // point can't be added to this block even though both types declare the same
                    // two fields.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(data);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void removeData(int index) throws InvalidResult
                {
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                // Definici\u00f3n de estructura data
                public static class Data extends ExchangeStructure{
                    /**
                     * valueX is at base + 0 and valueY at base + 1, in the order of the array
                     * built in the constructor.
                     */
                    private int nInitialSimpleDefinition;

                    protected Data(String strName, boolean bRepeatable, boolean bMandatory){
                        super(strName, bMandatory, bRepeatable);
                        //Definici\u00f3n de variables simples
                        ExchangeVariable[] simpleDefinitions={
                            new ExchangeVariable_Double("valueX", "", true),
                            new ExchangeVariable_Double("valueY", "", true),
                        };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    }

                    public Data(){
                        this("data", true, true);
                        writeArranger( new StructureArrangerNudeImpl(this) );
                    }
                    
                    //valueX
                    public void setValueX(Double valueX) throws InvalidResult{
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], valueX);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                    }

                    //valueY
                    public void setValueY(Double valueY) throws InvalidResult{
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], valueY);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                    }
                }
            }

                  // Definici\u00f3n del campo coeFun
            public static  class CoeFun extends ExchangeStructure{
                 /**
                  * Same layout as CoeRef: one Data slot at offset 0, for the coe_fun block.
                  */
                 private int nInitialComplexDefinition;

                 protected CoeFun(String strName, boolean bRepeatable, boolean bMandatory){
                    super(strName, bMandatory, bRepeatable);
                    // Definici\u00f3n de estructuras
                    ExchangeStructure cmplxDefinitions[] =
                    {
                        // cmplx1
                        new Data(),
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(cmplxDefinitions);
                }
                public CoeFun(){
                     this("coe_fun", false, false);
                     writeArranger( new StructureArrangerNudeImpl(this) );
                }
                //cmplx1
                public void addData(Data data) throws InvalidResult
                {
                    // Takes CoeFun.Data, the class nested below, not CoeRef.Data.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(data);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void removeData(int index) throws InvalidResult
                {
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                // Definici\u00f3n de estructura data
                public static class Data extends ExchangeStructure{
                    /**
                     * A separate class from CoeRef.Data although the definitions match: valueX at
                     * base + 0, valueY at base + 1.
                     */
                    private int nInitialSimpleDefinition;

                    protected Data(String strName, boolean bRepeatable, boolean bMandatory){
                        super(strName, bMandatory, bRepeatable);
                        
                        //Definici\u00f3n de variables simples
                        ExchangeVariable[] simpleDefinitions={
                            new ExchangeVariable_Double("valueX", "", true),
                            new ExchangeVariable_Double("valueY", "", true),
                        };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    }

                    public Data(){
                        this("data", true, true);
                        writeArranger( new StructureArrangerNudeImpl(this) );
                    }
                    //valueX
                    public void setValueX(Double valueX) throws InvalidResult{
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], valueX);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                    }

                    //valueY
                    public void setValueY(Double valueY) throws InvalidResult{
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], valueY);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                    }
               }
            }

        }
    }
}
