/*
 * Builds the reply to adding a comment: an outer "CenOpeGestIndInstInsertComment" structure
 * holding a single Comment with idComment and optimist_lock. A handler fills a Comment with
 * setIdComment and setOptimistLock, then passes it to setComment. Unlike the request, this side
 * uses ExchangeStructure with StructureArrangerNudeImpl and keeps no session. Its Comment is a
 * separate class from the request's, with different fields.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstInsertCommentResult extends Result, IValidable
{

    public void setComment(Comment comment) throws InvalidResult;

    static class __CenOpeGestIndInstInsertComment__ extends ExchangeStructure
    {

        private int nInitialComplexDefinition;

        protected __CenOpeGestIndInstInsertComment__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure aedefinition[] =
            {
                new Comment()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aedefinition);
        }

        public __CenOpeGestIndInstInsertComment__()
        {
            this("CenOpeGestIndInstInsertComment", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setComment(Comment comment) throws InvalidResult
        {
            // writeOnlyInstance is used instead of addInstance, so the Comment is written as the
            // single instance rather than appended to a list.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(comment);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

    }

    static class Comment extends ExchangeStructure
    {

        private int nInitialSimpleDefinition;

        protected Comment(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable aedefinition[] =
            {
                new ExchangeVariable_Long("idComment", "", true), new ExchangeVariable_Long("optimist_lock", "Optimist", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(aedefinition);
        }

        public Comment()
        {
            this("Comment", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public void setIdComment(long idComment)
                throws InvalidResult
        {
            // Slot offset+0 is idComment, the first entry appended in the constructor.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(idComment));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setOptimistLock(long optimist_lock)
                throws InvalidResult
        {
            // Slot offset+1 is optimist_lock, written as a boxed Long and then registered with
            // updateSimpleStructure.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

    }

}
