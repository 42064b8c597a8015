package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Mensaje: CenOpeDeleteWorkPermissionActionIn.
 *<i>
 *     <ul>
 *         <li>
 *             <li>
 *             data
 *             </li>
 *             <ul>
 *                 <li>
 *                     <li>
 *                     actionList
 *                     </li>
 *                     <ul>
 *                         <li>
 *                             <li>
 *                             action
 *                             </li>
 *                             <ul>
 *                                 <li>
 *                                     <pre>Long action_id</pre>
 *                                 </li>
 *                                 <li>
 *                                     <pre>Long optimist_lock</pre>
 *                                 </li>
 *                             </ul>
 *                         </li>
 *                     </ul>
 *                 </li>
 *             </ul>
 *         </li>
 *     </ul>
 * </i>
 */
public interface ICenOpeDeleteWorkPermissionActionInRequest extends Request, IValidable {
    /**
     * data
     * @throws InvalidRequest
     * @return Data
     */
    Data getData()
            throws InvalidRequest;

    /**
     * Verify if the structure "data" exists.
     * @return boolean
     */
    boolean existsData();

    /**
     * data
     */
    public class Data
            extends ExchangeStructure3 {
        /**
         * Offset of the ActionList definition inside Data.
         */
        private int nInitialComplexDefinition;

        protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Data holds one complex child, ActionList, so the nesting is data, then actionList,
            // then action.
            ExchangeStructure[] aComplexDefinitions = {
                    new ActionList()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        /**
         * data
         */
        public Data() {
            this("Data", false, false);
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * @throws InvalidRequest
         * @return ActionList
         */
        public ActionList getActionList()
                throws InvalidRequest {
            // ActionList is not repeatable, so index 0 is its only instance.
            return (ActionList)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Verify if the structure "actionList" exists.
         * @return boolean
         */
        public boolean existsActionList() {
            // A null result and an InvalidRequest both mean the list is absent.
            try {
                return getActionList() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * actionList
         */
        public static class ActionList
                extends ExchangeStructure3 {
            private int nInitialComplexDefinition;

            protected ActionList(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure[] aComplexDefinitions = {
                        new Action()
                };
                nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
            }

            /**
             * actionList
             */
            public ActionList() {
                // ActionList itself is neither repeatable nor mandatory. The repetition lives one
                // level down, in Action.
                this("ActionList", false, false);
                super.writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Verify how many instances of the repeatable structure "action" have been defined.
             * @return int
             * @throws InvalidRequest
             */
            public int getActionCount()
                    throws InvalidRequest {
                // Number of action instances read. Valid indices for getAction run from 0 to this
                // value minus 1. For example, a count of 3 allows 0, 1 and 2.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * A repeatable structure, we must use an indexed method
             * to access the content. Use getActionCount() to find out
             * how many instances of the "action" structure has been defined.
             * If we want to extract all the information one by one, then we must use
             * an index from 0 to (number of instances read - 1)
             * @param i
             * @throws InvalidRequest
             * @return Action
             */
            public Action getAction(int i)
                    throws InvalidRequest {
                // i must lie in 0 to getActionCount() - 1. Unlike the other getters, this one does
                // not hard-code index 0.
                return (Action)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
            }

            /**
             * Verify if the repeatable structure "action" exists.
             * @return boolean
             */
            public boolean existsAction() {
                try {
                    // Presence means at least one instance. A list that cannot be read counts as
                    // empty rather than throwing.
                    return getActionCount() > 0;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }

            /**
             * action
             */
            public static class Action
                    extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Action(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    // Array order fixes the offsets: getActionId reads +0 and getOptimistLock
                    // reads +1.
                    ExchangeVariable[] v_aSimpleDefinitions = {
                            new ExchangeVariable_Long("action_id", "",true),
                            new ExchangeVariable_Long("optimist_lock", "",true)
                    };
                    nInitialSimpleDefinition = super.appendSimpleDefinitions(v_aSimpleDefinitions);
                }

                /**
                 * action
                 */
                public Action() {
                    // The second argument, true, makes Action the only repeatable structure in
                    // this message. That is why it is reached by count and index rather than
                    // readInstance(0).
                    this("Action", true, false);
                    super.writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * @throws InvalidRequest
                 * @return Long
                 */
                public Long getActionId()
                        throws InvalidRequest {
                    // May return null. existsActionId tests exactly that.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }

                /**
                 * Verify if the field "action_id" exists.
                 * @return boolean
                 */
                public boolean existsActionId() {
                    try {
                        return getActionId() != null;
                    } catch (InvalidRequest ex) {
                        return false;
                    }
                }

                /**
                 * @throws InvalidRequest
                 * @return Long
                 */
                public Long getOptimistLock()
                        throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                }

                /**
                 * Verify if the field "optimist_lock" exists.
                 * @return boolean
                 */
                public boolean existsOptimistLock() {
                    // As with action_id, a null or unreadable optimist_lock reports false.
                    try {
                        return getOptimistLock() != null;
                    } catch (InvalidRequest ex) {
                        return false;
                    }
                }
            }
        }
    }

    public class __CenOpeDeleteWorkPermissionActionIn__
            extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        protected __CenOpeDeleteWorkPermissionActionIn__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Data is the only child of the message root. It is built with both flags false, and
            // existsData is the check offered before getData.
            ExchangeStructure[] aComplexDefinitions = {
                    new Data()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeDeleteWorkPermissionActionIn__() {
            this("CenOpeDeleteWorkPermissionActionIn", false, false);
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Data getData()
                throws InvalidRequest {
            return (Data)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Verify if the structure "data" exists.
         * @return boolean
         */
        public boolean existsData() {
            try {
                // A null result and an InvalidRequest both mean no data.
                return getData() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
    }

}
